// Stand-in for the map engine's style expression (engine not in this project): an operator and its
// arguments, kept as data (the stand-in does not evaluate them), printable as style JSON.
package com.pridatro.mapsdk.style.expressions;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Expression {
    private final String operator;
    private final Expression[] arguments;

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public String getOperator() {
        return operator;
    }

    public Expression[] getArguments() {
        return arguments;
    }

    public Object[] toArray() {
        List<Object> array = new ArrayList<>();
        array.add(operator);
        if (arguments != null) {
            for (Expression argument : arguments) {
                array.add(argument instanceof ExpressionLiteral
                        ? ((ExpressionLiteral) argument).toValue() : argument.toArray());
            }
        }
        return array.toArray();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[\"").append(operator).append("\"");
        if (arguments != null) {
            for (Expression argument : arguments) {
                builder.append(", ").append(argument.toString());
            }
        }
        return builder.append("]").toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Expression && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    public static class ExpressionLiteral extends Expression {
        protected final Object literal;

        public ExpressionLiteral(Object object) {
            super("literal");
            this.literal = object;
        }

        Object toValue() {
            return literal;
        }

        @Override
        public Object[] toArray() {
            return new Object[]{"literal", literal};
        }

        @Override
        public String toString() {
            if (literal instanceof String) {
                return "\"" + literal + "\"";
            }
            if (literal instanceof Object[]) {
                return Arrays.toString((Object[]) literal);
            }
            return String.valueOf(literal);
        }
    }

    public static class Stop {
        public final Object input;
        public final Object output;

        public Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }

        Expression[] toExpressions() {
            return new Expression[]{toExpression(input), toExpression(output)};
        }
    }

    static Expression toExpression(Object value) {
        return value instanceof Expression ? (Expression) value : new ExpressionLiteral(value);
    }

    public static Expression literal(Number number) {
        return new ExpressionLiteral(number);
    }

    public static Expression literal(String string) {
        return new ExpressionLiteral(string);
    }

    public static Expression literal(boolean bool) {
        return new ExpressionLiteral(bool);
    }

    public static Expression literal(Object object) {
        return new ExpressionLiteral(object);
    }

    public static Expression color(int color) {
        return new ExpressionLiteral(String.format(Locale.US, "rgba(%d, %d, %d, %s)", Color.red(color),
                Color.green(color), Color.blue(color), String.valueOf(Color.alpha(color) / 255f)));
    }

    public static Expression rgba(Number red, Number green, Number blue, Number alpha) {
        return new Expression("rgba", literal(red), literal(green), literal(blue), literal(alpha));
    }

    public static Expression get(String key) {
        return new Expression("get", literal(key));
    }

    public static Expression get(Expression key) {
        return new Expression("get", key);
    }

    public static Expression has(String key) {
        return new Expression("has", literal(key));
    }

    public static Expression zoom() {
        return new Expression("zoom");
    }

    public static Expression toColor(Expression input) {
        return new Expression("to-color", input);
    }

    public static Expression eq(Expression left, Expression right) {
        return new Expression("==", left, right);
    }

    public static Expression eq(Expression left, String right) {
        return eq(left, literal(right));
    }

    public static Expression eq(Expression left, Number right) {
        return eq(left, literal(right));
    }

    public static Expression neq(Expression left, Expression right) {
        return new Expression("!=", left, right);
    }

    public static Expression gt(Expression left, Expression right) {
        return new Expression(">", left, right);
    }

    public static Expression lt(Expression left, Expression right) {
        return new Expression("<", left, right);
    }

    public static Expression all(Expression... input) {
        return new Expression("all", input);
    }

    public static Expression any(Expression... input) {
        return new Expression("any", input);
    }

    public static Expression not(Expression input) {
        return new Expression("!", input);
    }

    public static Stop stop(Object input, Object output) {
        return new Stop(input, output);
    }

    public static Expression match(Expression... input) {
        return new Expression("match", input);
    }

    /** ["match", input, stop inputs and outputs..., default]. */
    public static Expression match(Expression input, Expression defaultOutput, Stop... stops) {
        List<Expression> args = new ArrayList<>();
        args.add(input);
        for (Stop stop : stops) {
            args.addAll(Arrays.asList(stop.toExpressions()));
        }
        args.add(defaultOutput);
        return new Expression("match", args.toArray(new Expression[0]));
    }

    public static Expression switchCase(Expression... input) {
        return new Expression("case", input);
    }

    public static Expression linear() {
        return new Expression("linear");
    }

    public static Expression interpolate(Expression interpolation, Expression number, Stop... stops) {
        List<Expression> args = new ArrayList<>();
        args.add(interpolation);
        args.add(number);
        for (Stop stop : stops) {
            args.addAll(Arrays.asList(stop.toExpressions()));
        }
        return new Expression("interpolate", args.toArray(new Expression[0]));
    }

    public static Expression step(Expression input, Expression defaultOutput, Stop... stops) {
        List<Expression> args = new ArrayList<>();
        args.add(input);
        args.add(defaultOutput);
        for (Stop stop : stops) {
            args.addAll(Arrays.asList(stop.toExpressions()));
        }
        return new Expression("step", args.toArray(new Expression[0]));
    }
}
