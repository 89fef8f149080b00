package e1;

public final class a_2 {
  public static <T> void a(T requirement, Class<T> type) {
    dagger.internal.Preconditions.checkBuilderRequirement(requirement, type);
  }
}
