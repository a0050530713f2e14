// Stand-in for the Google Mobile Ads SDK's internal JavaScript engine.
package ads.client;

public interface JsEngine {
    void evaluate(String script);
}
