/*
 * Mutable holder pairing an arbitrary result object with a function name, readable both through
 * its public fields and through matching getters and setters.
 */
package com.galtetec.lgunitysdk;

public class CallJson {

    public Object result;
    public String funcName;

    /**
     * Leaves both fields null until they are set.
     */
    public CallJson() {
    }

    public CallJson(Object result, String funcName) {
        this.result = result;
        this.funcName = funcName;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }
}
