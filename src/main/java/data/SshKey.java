package data;

public class SshKey {
  public Long id;
  public String title;
  public String key;
}
