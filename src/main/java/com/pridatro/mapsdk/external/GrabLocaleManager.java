/*
 * Chooses the text-field expression for selected symbol layers of the map's style, based on the
 * device language and the current country. Both setCountryCode and setTargetLayers store their
 * input and then call updateStyle. updateStyle does nothing until there is a country other than
 * UNKNOWN and a non-empty layer id list, so the two setters can be called in either order. When
 * both are present, the style is fetched by callback, and each matching SymbolLayer gets either
 * the local-name-only expression or the English-above-local expression.
 */
package com.pridatro.mapsdk.external;

import com.pridatro.mapsdk.maps.GrabMap;
import com.pridatro.mapsdk.maps.Style;
import com.pridatro.mapsdk.style.layers.Layer;
import com.pridatro.mapsdk.style.layers.PropertyFactory;
import com.pridatro.mapsdk.style.layers.SymbolLayer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrabLocaleManager {
    private GrabMap grabMap;
    // device's locale is given from outside; here just store these info
    String deviceLanguage;

    // "UNKNOWN" means country not defined
    static final String UNKNOWN_COUNTRY_CODE = "UNKNOWN";
    String currentCountry = UNKNOWN_COUNTRY_CODE;

    // country code -> language prefix
    private static final Map<String, String> COUNTRY_MAP = new HashMap<>();
    static {
        COUNTRY_MAP.put("ID", "IN"); // Indonesian -> Indonesia
        COUNTRY_MAP.put("VN", "VI"); // Vietnamese -> Vietnam
        COUNTRY_MAP.put("MY", "ML"); // Malaysia
        COUNTRY_MAP.put("PH", "PH"); // Philippines
        COUNTRY_MAP.put("SG", "EN"); // English -> Singapore
        COUNTRY_MAP.put("TH", "TH"); // Thai -> Thailand
        COUNTRY_MAP.put("MM", "MY"); // Burmese -> Myanmar
        COUNTRY_MAP.put("KH", "KM"); // Khmer -> Cambodia
        COUNTRY_MAP.put("BN", "BN"); // Brunei
        COUNTRY_MAP.put("ET", "ET"); // Ethiopia

        COUNTRY_MAP.put(UNKNOWN_COUNTRY_CODE, UNKNOWN_COUNTRY_CODE);
    }

    // English name above the local name, or the local name only
    static final String EN_LOCAL_EXPRESSION = "{name_en}\n{name}";
    static final String ONLY_LOCAL_EXPRESSION = "{name}";

    List<String> layerIds;

    public GrabLocaleManager(GrabMap grabMap, String language) {
        this.grabMap = grabMap;

        this.deviceLanguage = language;
    }

    public void setCountryCode(String country) {
        this.currentCountry = country;

        // if layers updated, style should update here
        updateStyle();
    }

    /**
     * Ids are split on commas as given, with no trimming, so "a, b" yields "a" and " b". An empty
     * string still yields one empty id. Only input made solely of commas produces zero elements,
     * and then the previous list is kept.
     */
    public void setTargetLayers(String commaSplitIds) {
        String [] result  = commaSplitIds.split(",");
        if (result.length == 0) {
            return;
        }

        // update layerIds
        layerIds = Arrays.asList(result);

        // if country already set, update style immediately
        updateStyle();
    }

    void updateStyle() {
        if (currentCountry.equals(UNKNOWN_COUNTRY_CODE)) {
            return;
        }

        if (layerIds == null || layerIds.size() == 0) {
            return;
        }

        // The style reaches actualUpdateStyle through a callback, so layers change when the map
        // supplies its style, not necessarily within this call.
        grabMap.getStyle(this::actualUpdateStyle);
    }

    private void actualUpdateStyle(Style style) {
        List<Layer> layers = style.getLayers();
        String expectedTextField = decideTextField(deviceLanguage, currentCountry);

        for (Layer layer: layers) {
            // Only symbol layers whose id is in the target list are changed; other layers with a
            // listed id are left alone.
            if (layer instanceof SymbolLayer &&
                    layerIds.contains(layer.getId())) {
                layer.setProperties(PropertyFactory.textField(expectedTextField));
            }
        }
    }

    String decideTextField(String deviceLanguage, String currentCountry) {
        if (isLanguageUsedInCountry(deviceLanguage, currentCountry)) {
            return ONLY_LOCAL_EXPRESSION;
        } else {
            return EN_LOCAL_EXPRESSION;
        }
    }

    /**
     * Upper-cases both inputs, looks up the country's language prefix and tests whether the device
     * language starts with it. For example, "vi-vn" in "vn" becomes VI-VN against VI and returns
     * true. A country absent from the map returns false, which sends decideTextField to the
     * English-above-local form.
     */
    boolean isLanguageUsedInCountry(String deviceLanguage, String currentCountry) {
        deviceLanguage = deviceLanguage.toUpperCase();
        currentCountry = currentCountry.toUpperCase();

        String fromMap = COUNTRY_MAP.get(currentCountry);
        return fromMap != null && deviceLanguage.startsWith(fromMap);
    }
}
