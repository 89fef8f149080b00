package r0;

public final class a_2 {
  public a_2(android.content.Context context, boolean showNotification,
      com.chuckerteam.chucker.api.RetentionManager.Period period, int mask) {
    new com.chuckerteam.chucker.api.ChuckerCollector(context, showNotification);
  }
}
