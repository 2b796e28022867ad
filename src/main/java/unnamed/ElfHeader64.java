/*
 * Reads the fixed fields of a 64-bit ELF file header into fields inherited from ElfFile. It then
 * passes itself to the section, string table and symbol readers so they can use its offsets and
 * byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader64 extends ElfFile {
    public final ElfReader reader;

    public ElfHeader64(boolean bigEndian, ElfReader elfReader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = elfReader;
        // One 8-byte buffer fits the widest field and is reused for every read, with its byte
        // order set once. The offsets follow the ELF64 header layout, for example e_phoff at 32
        // and e_shstrndx at 62.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.type = elfReader.readShort(buffer, 16L);
        this.programHeaderOffset = elfReader.readLong(buffer, 32L);
        this.sectionHeaderOffset = elfReader.readLong(buffer, 40L);
        this.programHeaderEntrySize = elfReader.readShort(buffer, 54L);
        this.programHeaderCount = elfReader.readShort(buffer, 56L);
        this.sectionHeaderEntrySize = elfReader.readShort(buffer, 58L);
        this.sectionHeaderCount = elfReader.readShort(buffer, 60L);
        this.sectionNameIndex = elfReader.readShort(buffer, 62L);
    }

    @Override
    public ElfSection getSection(int i) throws IOException {
        return new ElfSectionImpl(this.reader, this, i);
    }

    @Override
    public ElfStringTable getStringTable(long offset) throws IOException {
        return new ElfStringTableImpl(this.reader, this, offset);
    }

    @Override
    public ElfSymbols getSymbols(long offset, int i) throws IOException {
        return new ElfSymbolsImpl(this.reader, this, offset, i);
    }
}
