/*
 * Exercises every annotation of the project on small nested types and prints what the generated
 * classes produce. Point is a value class with a builder, a memoized method and a pretty-string
 * method. tag builds an annotation instance, and Shape is a one-of union keyed by its Kind enum.
 * Money gets a builder that calls its constructor. main runs only once annotation processing has
 * written the AutoValue_, AutoAnnotation_, AutoOneOf_ and AutoBuilder_ classes it names.
 */
import com.google.auto.value.AutoAnnotation;
import com.google.auto.value.AutoBuilder;
import com.google.auto.value.AutoOneOf;
import com.google.auto.value.AutoValue;
import com.google.auto.value.extension.memoized.Memoized;
import com.google.auto.value.extension.toprettystring.ToPrettyString;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/** Uses each annotation of the project once and prints what the generated code does. */
public class Example {
  /**
   * Its simple name, GwtCompatible, is the one that isGeneratorAnnotation and
   * isExtensionAnnotation compare against, whatever the package.
   */
  @interface GwtCompatible {
    boolean serializable() default false;
  }

  @GwtCompatible(serializable = true)
  @AutoValue
  abstract static class Point {
    abstract int x();

    abstract List<String> tags();

    @Memoized
    String label() {
      return "(" + x() + ")";
    }

    @ToPrettyString
    abstract String pretty();

    static Builder builder() {
      return new AutoValue_Example_Point.Builder();
    }

    @AutoValue.Builder
    interface Builder {
      Builder x(int x);

      Builder tags(List<String> tags);

      Point build();
    }
  }

  @Retention(RetentionPolicy.RUNTIME)
  @interface Tag {
    String value();
  }

  @AutoAnnotation
  static Tag tag(String value) {
    return new AutoAnnotation_Example_tag(value);
  }

  @AutoOneOf(Shape.Kind.class)
  abstract static class Shape {
    enum Kind { CIRCLE, SQUARE }

    abstract Kind kind();

    abstract double circle();

    abstract double square();
  }

  static class Money {
    final long amount;
    final String currency;

    Money(long amount, String currency) {
      this.amount = amount;
      this.currency = currency;
    }

    @AutoBuilder
    interface Builder {
      Builder amount(long amount);

      Builder currency(String currency);

      Money build();
    }
  }

  @Tag("example")
  public static void main(String[] args) throws Exception {
    Point point = Point.builder().x(1).tags(List.of("a", "b")).build();
    Point copy = Point.builder().x(1).tags(List.of("a", "b")).build();
    System.out.println(point + " equals a copy: " + point.equals(copy));
    // Because label() is memoized, both calls return the one stored String, so == is true; the
    // concatenation alone would build a new String on every call.
    System.out.println("memoized " + point.label() + ", same: " + (point.label() == point.label()));
    System.out.println(point.pretty());
    System.out.println(AutoValue_Example_Point_CustomFieldSerializer.class.getSimpleName());
    Tag real = Example.class.getMethod("main", String[].class).getAnnotation(Tag.class);
    System.out.println(tag("example") + " equals the real one: " + tag("example").equals(real));
    Shape circle = AutoOneOf_Example_Shape.circle(2.0);
    System.out.println(circle + " is a " + circle.kind());
    Money money = new AutoBuilder_Example_Money_Builder().amount(5).currency("EUR").build();
    System.out.println("built " + money.amount + " " + money.currency);
  }
}
