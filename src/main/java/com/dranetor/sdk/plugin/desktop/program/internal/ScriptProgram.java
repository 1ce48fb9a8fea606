package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.sdk.plugin.desktop.program.IScriptProgram;

/**
 * The typed interface of a script program object.
 */
class ScriptProgram extends ProgramInterface implements IScriptProgram
{
}
