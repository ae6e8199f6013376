/*
 * Gathers the non-empty string values of a fixed set of experiment flags into a list, reading each
 * through FlagValue.getValue so the current config source decides the value. The list keeps the
 * order of the calls, starting with the inline dynamite module flag, whose default is the empty
 * string.
 */
package ads.internal;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class FlagRegistry2 {
    static List getFlagNames() {
        ArrayList<String> list = new ArrayList<>();
        // With no value configured this flag yields its empty default and is left out of the list.
        addFlagName(list, FlagValue.stringFlag("gad:dynamite_module:experiment_id", ""));
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_A);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_B);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_C);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_D);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_E);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_U);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_F);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_M);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_N);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_O);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_P);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_Q);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_R);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_S);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_T);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_G);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_H);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_I);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_J);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_K);
        addFlagName(list, ExperimentFlags.EXPERIMENT_ID_L);
        return list;
    }

    private static void addFlagName(List list, FlagValue flag) {
        // The cast requires a string value; getValue returns the default when no config reader is
        // registered.
        String name = (String) flag.getValue();
        // TextUtils.isEmpty is true for null and for "", so flags without a value add nothing.
        if (!TextUtils.isEmpty(name)) {
            list.add(name);
        }
    }
}
