package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.sdk.plugin.desktop.program.IJavaProgram;

/**
 * The typed interface of a java program object.
 */
class JavaProgram extends ProgramInterface implements IJavaProgram
{
}
