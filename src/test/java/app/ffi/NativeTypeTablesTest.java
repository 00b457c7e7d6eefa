/*
 * Checks six maps from jnr-ffi TypeAlias to NativeType. Every map must cover every alias, give the
 * same answer for fixed-width and sign-paired types, and treat a null key the same way. The ILP32
 * and LP64 maps must differ exactly where a C type follows the width of long or of a pointer. The
 * last test checks that the alias annotations are kept at run time and resolve through one of the
 * maps.
 */
package app.ffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.alias.PidAlias;
import app.alias.SaFamilyAlias;
import app.alias.SizeAlias;
import app.annotation.AliasAnnotation;
import app.nativeapi.NativeTypeAliases;
import app.nativetypes.NativeTypeMapping;
import ffi.typemap.ilp32.Ilp32TypeMap;
import ffi.typemap.lp64.Lp64TypeMap;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jnr.ffi.NativeType;
import jnr.ffi.TypeAlias;

import org.junit.Test;

public class NativeTypeTablesTest {

    /**
     * The same checks run over all six maps. The Ilp32 and Lp64 maps are also compared with each
     * other below.
     */
    private static final List<Map<TypeAlias, NativeType>> TABLES = Arrays.asList(TypeAliasMap.TYPE_MAP,
            NativeTypeMap.TYPE_MAP, NativeTypeAliases.ALIAS_TO_NATIVE_TYPE, NativeTypeMapping.typeAliases,
            Ilp32TypeMap.typeMap, Lp64TypeMap.typeMap);

    @Test
    public void everyTableAnswersEachAliasAndNullForOneNotPut() {
        for (Map<TypeAlias, NativeType> table : TABLES) {
            // Each map's size must equal the number of TypeAlias constants.
            assertEquals(TypeAlias.values().length, table.size());
            assertEquals(NativeType.SINT, table.get(TypeAlias.pid_t));
            assertEquals(NativeType.UCHAR, table.get(TypeAlias.cc_t));
            // Looking up null must return null rather than throw.
            assertNull(table.get(null));
        }
    }

    @Test
    public void fixedWidthAliasesStaySixtyFourBitsAndIntptrMatchesUintptrInEveryTable() {
        for (Map<TypeAlias, NativeType> table : TABLES) {
            assertEquals(NativeType.SLONGLONG, table.get(TypeAlias.int64_t));
            assertEquals(NativeType.ULONGLONG, table.get(TypeAlias.u_int64_t));
            // substring(1) drops the leading S or U. For example, SLONG and ULONG both become
            // "LONG", so intptr_t and uintptr_t must have the same width while differing in sign.
            assertEquals(table.get(TypeAlias.uintptr_t).name().substring(1),
                    table.get(TypeAlias.intptr_t).name().substring(1));
        }
    }

    @Test
    public void lp64WidensWhatIlp32KeepsAtThirtyTwoBits() {
        // Under ILP32, int, long and pointers are 32 bits, so size_t is UINT there. Under LP64,
        // long and pointers are 64 bits, so it is ULONG.
        assertEquals(NativeType.UINT, Ilp32TypeMap.typeMap.get(TypeAlias.size_t));
        assertEquals(NativeType.ULONG, Lp64TypeMap.typeMap.get(TypeAlias.size_t));
        assertEquals(NativeType.SINT, Ilp32TypeMap.typeMap.get(TypeAlias.intptr_t));
        assertEquals(NativeType.SLONG, Lp64TypeMap.typeMap.get(TypeAlias.intptr_t));
        // int64_t has a fixed width and is SLONGLONG under both models.
        assertEquals(NativeType.SLONGLONG, Ilp32TypeMap.typeMap.get(TypeAlias.int64_t));
        assertEquals(NativeType.SLONGLONG, Lp64TypeMap.typeMap.get(TypeAlias.int64_t));
        assertEquals(NativeType.SINT, Ilp32TypeMap.typeMap.get(TypeAlias.time_t));
        assertEquals(NativeType.SLONG, Lp64TypeMap.typeMap.get(TypeAlias.time_t));
        assertEquals(NativeType.ULONG, Lp64TypeMap.typeMap.get(TypeAlias.clock_t));
    }

    @Test
    public void aliasAnnotationsCarryTheirAliasAtRunTime() {
        // getAnnotation returns null unless AliasAnnotation is kept at run time, and calling
        // alias() on null would then throw NullPointerException.
        assertEquals(TypeAlias.pid_t, PidAlias.class.getAnnotation(AliasAnnotation.class).alias());
        assertEquals(TypeAlias.sa_family_t, SaFamilyAlias.class.getAnnotation(AliasAnnotation.class).alias());
        assertEquals(TypeAlias.size_t, SizeAlias.class.getAnnotation(AliasAnnotation.class).alias());
        // Following the annotation into NativeTypeMapping takes size_t to ULONG, the LP64 width.
        assertEquals(NativeType.ULONG, NativeTypeMapping.typeAliases.get(
                SizeAlias.class.getAnnotation(AliasAnnotation.class).alias()));
    }
}
