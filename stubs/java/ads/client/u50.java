// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator.
package ads.client;

public class u50 {
}
