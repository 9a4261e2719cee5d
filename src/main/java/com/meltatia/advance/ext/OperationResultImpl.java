/*
 * Holds one integer result code, which reads 0 until setResultCode changes it.
 */
package com.meltatia.advance.ext;

import com.meltatia.OperationResult;

public class OperationResultImpl implements OperationResult
{
    private int resultCode = 0;

    public int getResultCode()
    {
        return resultCode;
    }

    public void setResultCode(int resultCode)
    {
        this.resultCode = resultCode;
    }

}
