// Stand-in for the Leonids particle library (com.plattysoft.leonids), written for this project: the scale is ignored.
package com.plattysoft.leonids.modifiers;

public class ScaleModifier {

    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
    }
}
