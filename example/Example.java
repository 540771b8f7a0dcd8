import com.google.auto.value.AutoValue;
import com.google.auto.value.extension.memoized.Memoized;
import com.google.auto.value.extension.toprettystring.ToPrettyString;
import java.util.Arrays;
import java.util.List;

/** Uses each annotation of the project once and prints what the generated code does. */
public class Example {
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

    static Point of(int x, String... tags) {
      return new AutoValue_Example_Point(x, Arrays.asList(tags));
    }
  }

  public static void main(String[] args) {
    Point point = Point.of(1, "a", "b");
    System.out.println(point + " equals " + Point.of(1, "a", "b") + ": " + point.equals(Point.of(1, "a", "b")));
    System.out.println("memoized " + point.label() + ", same object: " + (point.label() == point.label()));
    System.out.println(point.pretty());
  }
}
