package net.obnevex.protos.core.service.impl.util;

public class AppEntityUtils {
}
