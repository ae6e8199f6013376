/*
 * Immutable value holding one condition-evaluator flag; equality, hash code and text form all
 * derive from that single boolean, so two instances with the same flag compare equal and hash
 * alike.
 */
package app.moduleconfig;

public final class KmmModuleStatus {
    private final boolean isConditionEvaluatorEnabled;

    public KmmModuleStatus(boolean isConditionEvaluatorEnabled) {
        this.isConditionEvaluatorEnabled = isConditionEvaluatorEnabled;
    }

    public final boolean getIsConditionEvaluatorEnabled() {
        return isConditionEvaluatorEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof KmmModuleStatus)) {
            return false;
        }
        KmmModuleStatus other = (KmmModuleStatus) o;
        return isConditionEvaluatorEnabled == other.isConditionEvaluatorEnabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isConditionEvaluatorEnabled);
    }

    @Override
    public String toString() {
        return "KmmModuleStatus(isConditionEvaluatorEnabled=" + isConditionEvaluatorEnabled + ")";
    }
}
