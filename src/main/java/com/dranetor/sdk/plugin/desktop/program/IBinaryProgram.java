package com.dranetor.sdk.plugin.desktop.program;

/**
 * The typed interface of a binary program.
 */
public interface IBinaryProgram extends IProgramInterface
{
}
