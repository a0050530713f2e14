// Stand-in for the Google Mobile Ads SDK's internal error details.
package ads.client;

public class ErrorDetails {
}
