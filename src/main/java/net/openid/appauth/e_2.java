package net.openid.appauth;

public class e_2 extends AuthorizationService {
  public e_2(android.content.Context context) {
    super(context);
  }
}
