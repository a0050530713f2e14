// Stand-in for the Facebook SDK's FacebookRequestError.
package c.e;

public class m {
    public final int errorCode;
    public final String errorType;
    public final String errorMessage;

    public m(int errorCode, String errorType, String errorMessage) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }
}
