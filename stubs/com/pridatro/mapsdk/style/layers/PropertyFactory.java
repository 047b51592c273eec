// Stand-in for the map engine's property factory (engine not in this project): builds the
// named property values that layers keep. Colours given as ints are kept as rgba(...) strings.
package com.pridatro.mapsdk.style.layers;

import android.graphics.Color;

import com.pridatro.mapsdk.style.expressions.Expression;

import java.util.Locale;

public final class PropertyFactory {
    private PropertyFactory() {
    }

    static String colorToRgbaString(int color) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %s)", Color.red(color), Color.green(color),
                Color.blue(color), String.valueOf(Color.alpha(color) / 255f));
    }

    public static PropertyValue<String> visibility(String value) {
        return new PropertyValue<>("visibility", value);
    }

    public static PropertyValue<String> lineCap(String value) {
        return new PropertyValue<>("line-cap", value);
    }

    public static PropertyValue<Expression> lineCap(Expression value) {
        return new PropertyValue<>("line-cap", value);
    }

    public static PropertyValue<String> lineJoin(String value) {
        return new PropertyValue<>("line-join", value);
    }

    public static PropertyValue<Expression> lineJoin(Expression value) {
        return new PropertyValue<>("line-join", value);
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<Expression> lineWidth(Expression value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<String> lineColor(int value) {
        return new PropertyValue<>("line-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> lineColor(String value) {
        return new PropertyValue<>("line-color", value);
    }

    public static PropertyValue<Expression> lineColor(Expression value) {
        return new PropertyValue<>("line-color", value);
    }

    public static PropertyValue<Float> lineOpacity(Float value) {
        return new PropertyValue<>("line-opacity", value);
    }

    public static PropertyValue<Expression> lineOpacity(Expression value) {
        return new PropertyValue<>("line-opacity", value);
    }

    public static PropertyValue<Float> lineOffset(Float value) {
        return new PropertyValue<>("line-offset", value);
    }

    public static PropertyValue<Expression> lineOffset(Expression value) {
        return new PropertyValue<>("line-offset", value);
    }

    public static PropertyValue<Float> lineBlur(Float value) {
        return new PropertyValue<>("line-blur", value);
    }

    public static PropertyValue<Expression> lineBlur(Expression value) {
        return new PropertyValue<>("line-blur", value);
    }

    public static PropertyValue<Float[]> lineDasharray(Float[] value) {
        return new PropertyValue<>("line-dasharray", value);
    }

    public static PropertyValue<Expression> lineDasharray(Expression value) {
        return new PropertyValue<>("line-dasharray", value);
    }

    public static PropertyValue<Float> lineGapWidth(Float value) {
        return new PropertyValue<>("line-gap-width", value);
    }

    public static PropertyValue<Expression> lineGapWidth(Expression value) {
        return new PropertyValue<>("line-gap-width", value);
    }

    public static PropertyValue<String> fillColor(int value) {
        return new PropertyValue<>("fill-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> fillColor(String value) {
        return new PropertyValue<>("fill-color", value);
    }

    public static PropertyValue<Expression> fillColor(Expression value) {
        return new PropertyValue<>("fill-color", value);
    }

    public static PropertyValue<Float> fillOpacity(Float value) {
        return new PropertyValue<>("fill-opacity", value);
    }

    public static PropertyValue<Expression> fillOpacity(Expression value) {
        return new PropertyValue<>("fill-opacity", value);
    }

    public static PropertyValue<String> fillOutlineColor(int value) {
        return new PropertyValue<>("fill-outline-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> fillOutlineColor(String value) {
        return new PropertyValue<>("fill-outline-color", value);
    }

    public static PropertyValue<Expression> fillOutlineColor(Expression value) {
        return new PropertyValue<>("fill-outline-color", value);
    }

    public static PropertyValue<String> fillPattern(String value) {
        return new PropertyValue<>("fill-pattern", value);
    }

    public static PropertyValue<Expression> fillPattern(Expression value) {
        return new PropertyValue<>("fill-pattern", value);
    }

    public static PropertyValue<Boolean> fillAntialias(Boolean value) {
        return new PropertyValue<>("fill-antialias", value);
    }

    public static PropertyValue<Expression> fillAntialias(Expression value) {
        return new PropertyValue<>("fill-antialias", value);
    }

    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Expression> iconImage(Expression value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Float> iconSize(Float value) {
        return new PropertyValue<>("icon-size", value);
    }

    public static PropertyValue<Expression> iconSize(Expression value) {
        return new PropertyValue<>("icon-size", value);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<Expression> iconAllowOverlap(Expression value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) {
        return new PropertyValue<>("icon-ignore-placement", value);
    }

    public static PropertyValue<Expression> iconIgnorePlacement(Expression value) {
        return new PropertyValue<>("icon-ignore-placement", value);
    }

    public static PropertyValue<Float> iconRotate(Float value) {
        return new PropertyValue<>("icon-rotate", value);
    }

    public static PropertyValue<Expression> iconRotate(Expression value) {
        return new PropertyValue<>("icon-rotate", value);
    }

    public static PropertyValue<String> iconAnchor(String value) {
        return new PropertyValue<>("icon-anchor", value);
    }

    public static PropertyValue<Expression> iconAnchor(Expression value) {
        return new PropertyValue<>("icon-anchor", value);
    }

    public static PropertyValue<Float[]> iconOffset(Float[] value) {
        return new PropertyValue<>("icon-offset", value);
    }

    public static PropertyValue<Expression> iconOffset(Expression value) {
        return new PropertyValue<>("icon-offset", value);
    }

    public static PropertyValue<Float> iconOpacity(Float value) {
        return new PropertyValue<>("icon-opacity", value);
    }

    public static PropertyValue<Expression> iconOpacity(Expression value) {
        return new PropertyValue<>("icon-opacity", value);
    }

    public static PropertyValue<String> textField(String value) {
        return new PropertyValue<>("text-field", value);
    }

    public static PropertyValue<Expression> textField(Expression value) {
        return new PropertyValue<>("text-field", value);
    }

    public static PropertyValue<Float> textSize(Float value) {
        return new PropertyValue<>("text-size", value);
    }

    public static PropertyValue<Expression> textSize(Expression value) {
        return new PropertyValue<>("text-size", value);
    }

    public static PropertyValue<String> textColor(int value) {
        return new PropertyValue<>("text-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> textColor(String value) {
        return new PropertyValue<>("text-color", value);
    }

    public static PropertyValue<Expression> textColor(Expression value) {
        return new PropertyValue<>("text-color", value);
    }

    public static PropertyValue<String[]> textFont(String[] value) {
        return new PropertyValue<>("text-font", value);
    }

    public static PropertyValue<Expression> textFont(Expression value) {
        return new PropertyValue<>("text-font", value);
    }

    public static PropertyValue<String> textAnchor(String value) {
        return new PropertyValue<>("text-anchor", value);
    }

    public static PropertyValue<Expression> textAnchor(Expression value) {
        return new PropertyValue<>("text-anchor", value);
    }

    public static PropertyValue<Float[]> textOffset(Float[] value) {
        return new PropertyValue<>("text-offset", value);
    }

    public static PropertyValue<Expression> textOffset(Expression value) {
        return new PropertyValue<>("text-offset", value);
    }

    public static PropertyValue<Boolean> textAllowOverlap(Boolean value) {
        return new PropertyValue<>("text-allow-overlap", value);
    }

    public static PropertyValue<Expression> textAllowOverlap(Expression value) {
        return new PropertyValue<>("text-allow-overlap", value);
    }

    public static PropertyValue<Boolean> textIgnorePlacement(Boolean value) {
        return new PropertyValue<>("text-ignore-placement", value);
    }

    public static PropertyValue<Expression> textIgnorePlacement(Expression value) {
        return new PropertyValue<>("text-ignore-placement", value);
    }

    public static PropertyValue<String> textHaloColor(int value) {
        return new PropertyValue<>("text-halo-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> textHaloColor(String value) {
        return new PropertyValue<>("text-halo-color", value);
    }

    public static PropertyValue<Expression> textHaloColor(Expression value) {
        return new PropertyValue<>("text-halo-color", value);
    }

    public static PropertyValue<Float> textHaloWidth(Float value) {
        return new PropertyValue<>("text-halo-width", value);
    }

    public static PropertyValue<Expression> textHaloWidth(Expression value) {
        return new PropertyValue<>("text-halo-width", value);
    }

    public static PropertyValue<String> circleColor(int value) {
        return new PropertyValue<>("circle-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> circleColor(String value) {
        return new PropertyValue<>("circle-color", value);
    }

    public static PropertyValue<Expression> circleColor(Expression value) {
        return new PropertyValue<>("circle-color", value);
    }

    public static PropertyValue<Float> circleRadius(Float value) {
        return new PropertyValue<>("circle-radius", value);
    }

    public static PropertyValue<Expression> circleRadius(Expression value) {
        return new PropertyValue<>("circle-radius", value);
    }

    public static PropertyValue<Float> circleOpacity(Float value) {
        return new PropertyValue<>("circle-opacity", value);
    }

    public static PropertyValue<Expression> circleOpacity(Expression value) {
        return new PropertyValue<>("circle-opacity", value);
    }

    public static PropertyValue<String> circleStrokeColor(int value) {
        return new PropertyValue<>("circle-stroke-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> circleStrokeColor(String value) {
        return new PropertyValue<>("circle-stroke-color", value);
    }

    public static PropertyValue<Expression> circleStrokeColor(Expression value) {
        return new PropertyValue<>("circle-stroke-color", value);
    }

    public static PropertyValue<Float> circleStrokeWidth(Float value) {
        return new PropertyValue<>("circle-stroke-width", value);
    }

    public static PropertyValue<Expression> circleStrokeWidth(Expression value) {
        return new PropertyValue<>("circle-stroke-width", value);
    }
}
