package autovalue.shaded.com.squareup.javapoet$;

import com.squareup.javapoet.CodeBlock;

/** Stand-in for shaded JavaPoet's CodeBlock: holds a real JavaPoet one. */
public final class $CodeBlock {
  public final CodeBlock block;

  public $CodeBlock(CodeBlock block) {
    this.block = block;
  }
}
