/*
 * Maps jnr-ffi's C typedef aliases to the NativeType primitives used to pass them across the
 * native boundary. The map is built once, during class initialization, into an EnumMap, and every
 * alias is put exactly once. An alias left out of the map returns null from get.
 */
package app.ffi;

import java.util.EnumMap;
import java.util.Map;

import jnr.ffi.NativeType;
import jnr.ffi.TypeAlias;

public final class TypeAliasMap {

    public static final Map<TypeAlias, NativeType> TYPE_MAP = buildTypeMap();

    private static Map<TypeAlias, NativeType> buildTypeMap() {
        // EnumMap stores entries in an array indexed by enum ordinal, so lookups are a direct
        // index and iteration follows TypeAlias declaration order.
        final Map<TypeAlias, NativeType> typeMap = new EnumMap<>(TypeAlias.class);

        typeMap.put(TypeAlias.int8_t, NativeType.SCHAR);
        typeMap.put(TypeAlias.u_int8_t, NativeType.UCHAR);
        typeMap.put(TypeAlias.int16_t, NativeType.SSHORT);
        typeMap.put(TypeAlias.u_int16_t, NativeType.USHORT);
        typeMap.put(TypeAlias.int32_t, NativeType.SINT);
        typeMap.put(TypeAlias.u_int32_t, NativeType.UINT);
        // Fixed-width 64-bit typedefs use long long, which is 64 bits on the supported platforms.
        typeMap.put(TypeAlias.int64_t, NativeType.SLONGLONG);
        typeMap.put(TypeAlias.u_int64_t, NativeType.ULONGLONG);
        // The LONG entries (intptr_t, size_t, off_t and similar) follow the native long, so they
        // are 64-bit on LP64 platforms and 32-bit on 32-bit ones.
        typeMap.put(TypeAlias.intptr_t, NativeType.SLONG);
        typeMap.put(TypeAlias.uintptr_t, NativeType.ULONG);
        typeMap.put(TypeAlias.caddr_t, NativeType.ADDRESS);
        typeMap.put(TypeAlias.dev_t, NativeType.UINT);
        typeMap.put(TypeAlias.blkcnt_t, NativeType.SINT);
        typeMap.put(TypeAlias.blksize_t, NativeType.SINT);
        typeMap.put(TypeAlias.gid_t, NativeType.UINT);
        typeMap.put(TypeAlias.in_addr_t, NativeType.UINT);
        typeMap.put(TypeAlias.in_port_t, NativeType.USHORT);
        typeMap.put(TypeAlias.ino_t, NativeType.UINT);
        typeMap.put(TypeAlias.ino64_t, NativeType.ULONGLONG);
        typeMap.put(TypeAlias.key_t, NativeType.SINT);
        typeMap.put(TypeAlias.mode_t, NativeType.UINT);
        // nlink_t is given a signed 16-bit short, narrower than the other counters here.
        typeMap.put(TypeAlias.nlink_t, NativeType.SSHORT);
        typeMap.put(TypeAlias.id_t, NativeType.UINT);
        typeMap.put(TypeAlias.pid_t, NativeType.SINT);
        typeMap.put(TypeAlias.off_t, NativeType.SLONG);
        typeMap.put(TypeAlias.swblk_t, NativeType.SINT);
        typeMap.put(TypeAlias.uid_t, NativeType.UINT);
        typeMap.put(TypeAlias.clock_t, NativeType.SINT);
        typeMap.put(TypeAlias.size_t, NativeType.ULONG);
        typeMap.put(TypeAlias.ssize_t, NativeType.SLONG);
        // time_t and clock_t are mapped to the C int type, not to long.
        typeMap.put(TypeAlias.time_t, NativeType.SINT);
        typeMap.put(TypeAlias.fsblkcnt_t, NativeType.ULONG);
        typeMap.put(TypeAlias.fsfilcnt_t, NativeType.ULONG);
        typeMap.put(TypeAlias.sa_family_t, NativeType.UCHAR);
        typeMap.put(TypeAlias.socklen_t, NativeType.ULONG);
        typeMap.put(TypeAlias.rlim_t, NativeType.ULONG);
        typeMap.put(TypeAlias.cc_t, NativeType.UCHAR);
        typeMap.put(TypeAlias.speed_t, NativeType.UINT);
        typeMap.put(TypeAlias.tcflag_t, NativeType.UINT);

        return typeMap;
    }
}
