package com.dranetor.sdk.plugin.desktop.program;

/**
 * The typed interface of a java program.
 */
public interface IJavaProgram extends IProgramInterface
{
}
