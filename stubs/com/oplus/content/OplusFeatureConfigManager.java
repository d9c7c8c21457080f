package com.oplus.content;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Stand-in for the framework's feature-config manager (not in android-all), the source of feature
 * actions (simReady, simLoaded, simReadyRegion, countrySwitch, operatorSwitch, simSwitchCurrent,
 * simSwitchFirst, simAbsent, cotaMounted). Whoever sees such an event in this host reports it
 * with reportFeatureAction; every registered observer receives it. The actions active on each
 * slot are kept and replayed to an observer when it registers. Observers are often proxies whose
 * equals does not work, so they are kept in a plain list and never compared.
 */
public final class OplusFeatureConfigManager {
    private static OplusFeatureConfigManager sInstance = new OplusFeatureConfigManager();

    private final List<OnFeatureActionObserver> observers = new ArrayList<>();
    private final EnumMap<IOplusFeatureConfigManager.FeatureID, List<String[]>> activeActions =
            new EnumMap<>(IOplusFeatureConfigManager.FeatureID.class);

    public static OplusFeatureConfigManager getInstance() {
        return sInstance;
    }

    public interface OnFeatureActionObserver {
        void onFeaturesActionUpdate(String action, String value, IOplusFeatureConfigManager.FeatureID id);
    }

    public boolean registerFeatureActionObserver(OnFeatureActionObserver observer) {
        if (observer == null) {
            return false;
        }
        List<String[]> replay = new ArrayList<>();
        List<IOplusFeatureConfigManager.FeatureID> ids = new ArrayList<>();
        synchronized (this) {
            observers.add(observer);
            for (IOplusFeatureConfigManager.FeatureID id : activeActions.keySet()) {
                for (String[] action : activeActions.get(id)) {
                    replay.add(action);
                    ids.add(id);
                }
            }
        }
        for (int i = 0; i < replay.size(); i++) {
            observer.onFeaturesActionUpdate(replay.get(i)[0], replay.get(i)[1], ids.get(i));
        }
        return true;
    }

    /**
     * Records the action for its slot (simAbsent ends the slot's actions, cotaMounted is an event
     * only) and delivers it to every observer.
     */
    public void reportFeatureAction(String action, String value, IOplusFeatureConfigManager.FeatureID id) {
        List<OnFeatureActionObserver> targets;
        synchronized (this) {
            if ("simAbsent".equals(action)) {
                activeActions.remove(id);
            } else if (!"cotaMounted".equals(action)) {
                List<String[]> actions = activeActions.get(id);
                if (actions == null) {
                    actions = new ArrayList<>();
                    activeActions.put(id, actions);
                }
                actions.add(new String[]{action, value});
            }
            targets = new ArrayList<>(observers);
        }
        for (OnFeatureActionObserver observer : targets) {
            observer.onFeaturesActionUpdate(action, value, id);
        }
    }
}
