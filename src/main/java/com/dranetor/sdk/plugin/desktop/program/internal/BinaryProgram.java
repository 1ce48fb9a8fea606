package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.sdk.plugin.desktop.program.IBinaryProgram;

/**
 * The typed interface of a binary program object.
 */
class BinaryProgram extends ProgramInterface implements IBinaryProgram
{
}
