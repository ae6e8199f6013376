/*
 * Abstract config with a name, an enabled flag and a limit; create returns a builder preset to the
 * given name, enabled true and limit 1.
 */
package common;

public abstract class DetectorConfig {
   public static ConfigBuilder create(String name) {
      DetectorConfigBuilder builder = new DetectorConfigBuilder();
      builder.setName(name);
      builder.setEnabled(true);
      builder.setLimit(1);
      return builder;
   }

   public abstract int getLimit();

   public abstract String getName();

   public abstract boolean isEnabled();
}
