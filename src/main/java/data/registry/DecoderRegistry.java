package data.registry;

import app.obfuscated.y0;

import e3.l_2;
import e3.u_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import x3.k_2;

public  final class DecoderRegistry {

  public final o.b_2<k_2, u_2<?, ?, ?>> cache = new o.b_2<>();
  public final AtomicReference<k_2> currentKey = new AtomicReference<>();

  static {
    Class asd = Object.class;
    Class asdasdsad = Object.class;
    Class erwrwer = Object.class;
    // EMPTY_FACTORY is assigned here although it is declared below; Java allows this assignment by
    // simple name. It is built once, before any instance exists.
    EMPTY_FACTORY =
            new u_2(
                    Object.class, Object.class, Object.class,
                    Collections.singletonList(
                            new l_2<>(
                                    asd,
                                    asdasdsad,
                                    erwrwer,
                                    Collections.emptyList(),
                                    new y0(),
                                    null)),
                    null);
  }

  public static final u_2<?, ?, ?> EMPTY_FACTORY;
}
