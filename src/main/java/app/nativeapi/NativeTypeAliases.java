/*
 * Builds one fixed table that maps jnr-ffi type aliases to the native types used for them, filled
 * once when the class is initialised. Several aliases share a native type; for example, pid_t,
 * key_t and int32_t all map to SINT. The EnumMap keeps keys in TypeAlias declaration order and
 * returns null for any alias not entered.
 */
package app.nativeapi;

import java.util.EnumMap;
import java.util.Map;

import jnr.ffi.NativeType;
import jnr.ffi.TypeAlias;

public final class NativeTypeAliases {
    /**
     * Public and built once, but the map itself is mutable, so callers should treat it as
     * read-only.
     */
    public static final Map<TypeAlias, NativeType> ALIAS_TO_NATIVE_TYPE = buildAliasMap();

    private static Map<TypeAlias, NativeType> buildAliasMap() {
        // EnumMap stores entries in an array indexed by ordinal and rejects null keys.
        Map<TypeAlias, NativeType> aliasMap = new EnumMap<>(TypeAlias.class);
        aliasMap.put(TypeAlias.int8_t, NativeType.SCHAR);
        aliasMap.put(TypeAlias.u_int8_t, NativeType.UCHAR);
        aliasMap.put(TypeAlias.int16_t, NativeType.SSHORT);
        aliasMap.put(TypeAlias.u_int16_t, NativeType.USHORT);
        aliasMap.put(TypeAlias.int32_t, NativeType.SINT);
        aliasMap.put(TypeAlias.u_int32_t, NativeType.UINT);
        // Fixed-width 64-bit aliases map to long long types rather than long, whose width depends
        // on the platform.
        aliasMap.put(TypeAlias.int64_t, NativeType.SLONGLONG);
        aliasMap.put(TypeAlias.u_int64_t, NativeType.ULONGLONG);
        aliasMap.put(TypeAlias.intptr_t, NativeType.SLONG);
        aliasMap.put(TypeAlias.uintptr_t, NativeType.ULONG);
        aliasMap.put(TypeAlias.caddr_t, NativeType.ADDRESS);
        aliasMap.put(TypeAlias.dev_t, NativeType.ULONGLONG);
        aliasMap.put(TypeAlias.blkcnt_t, NativeType.SLONGLONG);
        aliasMap.put(TypeAlias.blksize_t, NativeType.SLONG);
        aliasMap.put(TypeAlias.gid_t, NativeType.UINT);
        aliasMap.put(TypeAlias.in_addr_t, NativeType.UINT);
        aliasMap.put(TypeAlias.in_port_t, NativeType.USHORT);
        aliasMap.put(TypeAlias.ino_t, NativeType.ULONGLONG);
        aliasMap.put(TypeAlias.ino64_t, NativeType.ULONGLONG);
        aliasMap.put(TypeAlias.key_t, NativeType.SINT);
        aliasMap.put(TypeAlias.mode_t, NativeType.UINT);
        aliasMap.put(TypeAlias.nlink_t, NativeType.UINT);
        aliasMap.put(TypeAlias.id_t, NativeType.UINT);
        aliasMap.put(TypeAlias.pid_t, NativeType.SINT);
        aliasMap.put(TypeAlias.off_t, NativeType.SLONGLONG);
        aliasMap.put(TypeAlias.swblk_t, NativeType.SLONG);
        aliasMap.put(TypeAlias.uid_t, NativeType.UINT);
        aliasMap.put(TypeAlias.clock_t, NativeType.SLONG);
        // size_t maps to the unsigned and ssize_t to the signed int type, so the pair differs only
        // in sign.
        aliasMap.put(TypeAlias.size_t, NativeType.UINT);
        aliasMap.put(TypeAlias.ssize_t, NativeType.SINT);
        aliasMap.put(TypeAlias.time_t, NativeType.SLONG);
        aliasMap.put(TypeAlias.fsblkcnt_t, NativeType.ULONGLONG);
        aliasMap.put(TypeAlias.fsfilcnt_t, NativeType.ULONGLONG);
        // sa_family_t uses an unsigned short, matching its entry in SaFamilyAlias.
        aliasMap.put(TypeAlias.sa_family_t, NativeType.USHORT);
        aliasMap.put(TypeAlias.socklen_t, NativeType.UINT);
        aliasMap.put(TypeAlias.rlim_t, NativeType.ULONGLONG);
        aliasMap.put(TypeAlias.cc_t, NativeType.UCHAR);
        aliasMap.put(TypeAlias.speed_t, NativeType.UINT);
        aliasMap.put(TypeAlias.tcflag_t, NativeType.UINT);

        return aliasMap;
    }
}
