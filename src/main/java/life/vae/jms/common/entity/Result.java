/*
 * Response outcome flag that starts true; fail() clears it and returns this, so calls can chain.
 */
package life.vae.jms.common.entity;

public class Result {

    private boolean success = true;

    public Result fail() {
        success = false;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

}
