package com.dranetor.sdk.plugin.desktop.program;

/**
 * The typed interface of a script program.
 */
public interface IScriptProgram extends IProgramInterface
{
}
