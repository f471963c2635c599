/*
 * Four length units, each holding a combined display label, the bare unit symbol and the unit name
 * on its own; the getters return these constructor values unchanged.
 */
package com.elretra.cameratranslator.ui.view;

public enum AreaUnit {

    MM("毫米(mm)", "mm", "毫米"),
    CM("厘米(cm)", "cm", "厘米"),
    M("米(m)", "m", "米"),
    KM("千米(km)", "km", "千米");

    private String des;
    private String unit;
    private String unitStr;

    AreaUnit(String des, String unit, String unitStr) {
        this.des = des;
        this.unit = unit;
        this.unitStr = unitStr;
    }

    public String getDes() {
        return this.des;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getUnitStr() {
        return this.unitStr;
    }
}
