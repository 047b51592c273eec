// Stand-in for the map engine's layer property value (engine not in this project): a property name
// and its value (a literal or an Expression).
package com.pridatro.mapsdk.style.layers;

import com.pridatro.mapsdk.style.expressions.Expression;

public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public boolean isExpression() {
        return value instanceof Expression;
    }

    public Expression getExpression() {
        return isExpression() ? (Expression) value : null;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
