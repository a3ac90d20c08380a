/*
 * Builds a fixed-width fiscal text file for the active company and a period of whole months, one
 * line per record, each line starting with its two-digit record type. gerarSintegraMG validates
 * the destination, opens the file and hands it to layout. layout reads general parameters, writes
 * header records 10 and 11, and then writes the optional document, item, reduction, stock and
 * export records chosen by the boolean flags. It then writes the item registry records 75, the
 * type 88 records and the type 90 totals through comporRegistro90. Items met while building
 * records 54, 61R and 74 go into one shared set that drives record 75, and per-type line counters
 * feed the totals. Loops over query rows check isCancelado, so a cancelled run stops with
 * ThreadCanceladaException.
 */
package sam.business.sgt;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab50BO;
import sam.dao.cas.Aa653DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc21DAO;
import sam.dao.slf.Ee10DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea014DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea041DAO;
import sam.dao.srf.Ea301DAO;
import sam.dao.srf.Ea30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa653;
import sam.vo.cadastro.Aa80;
import cadastro.Ab12;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.sce.Bc21;
import sam.vo.slf.Ee10;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea301;

/**
 * Runs as a ProcessoMultitec and uses four things from it: getVariaveisDoSistema for the active
 * company, setMensagem for progress text, isCancelado for cancellation, and factory to obtain the
 * Ab50BO that composes item codes.
 */
public class SGT3006BO extends ProcessoMultitec {

    /**
     * DAO handles taken from RootDAO.factory when the object is built. layout and its helpers
     * share them for every query, so one instance reads through the same DAOs for a whole run.
     */
    private Aa653DAO aa653Dao = RootDAO.factory.getAa653DAO();
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
    private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Ea041DAO ea041Dao = RootDAO.factory.getEa041DAO();
    private Ea30DAO ea30Dao = RootDAO.factory.getEa30DAO();
    private Ea301DAO ea301Dao = RootDAO.factory.getEa301DAO();
    private Ee10DAO ee10Dao = RootDAO.factory.getEe10DAO();
    private Bc21DAO bc21Dao = RootDAO.factory.getBc21DAO();
    
    private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
    private Ea014DAO ea014Dao = RootDAO.factory.getEa014DAO();

    /**
     * Entry point. It rejects a null file name or directory, or a destination that is not a
     * directory, with ValidacaoException. It then creates the text file and has layout write all
     * records into it. The period, company ids, nature and purpose codes, destination UF value and
     * record-type flags are passed to layout unchanged.
     */
    public void gerarSintegraMG(String dirDestino, String nomeArquivo, List<Long> aa65id, Date dataInicio, Date dataFim, String tipoNatOperacao, String finalidade, int ufDestino, boolean tipo50, boolean tipo51, boolean tipo53, boolean tipo54, boolean tipo55, boolean tipo60, boolean tipo61, boolean tipo70, boolean tipo71, boolean tipo74, boolean tipo85, boolean tipo88STES,
        boolean tipo88STITNF, boolean tipo88EAN) throws ThreadCanceladaException, Exception, ValidacaoException {

        try {

            // Verifica a validade dos parâmetros recebidos
            if (nomeArquivo == null) {
                throw new ValidacaoException("Necessário informar o nome do arquivo.");
            }

            if (dirDestino == null) {
                throw new ValidacaoException("É necessário informar o diretório.");
            }

            File dir = new File(dirDestino);

            // File.isDirectory is false for a path that does not exist as well as for a plain
            // file, so both cases stop here before any file is created.
            if (!dir.isDirectory()) {
                throw new ValidacaoException("Diretório informado não é um diretório válido.");
            }

            if (!dir.exists()) {
                throw new ValidacaoException("Diretório inexistente.");
            }

            // Cria o arquivo em branco e com extensão .txt

            String pathDestino = dirDestino + File.separator + nomeArquivo.toUpperCase() + ".txt";
            // Only the given name is uppercased and ".txt" is appended, so a name of "saida"
            // becomes SAIDA.txt inside dirDestino.
            TextFile txt = new TextFile(pathDestino, true, "", TextFile.TipoArquivo.ESCRITA);

            // The finally closes the file whether layout returns, throws ValidacaoException for a
            // missing parameter or item, or throws ThreadCanceladaException on cancel. A failed
            // run can therefore leave a partly written file behind.
            try {
                // Gera o conteúdo do arquivo SINTEGRA
                layout(txt, aa65id, dataInicio, dataFim, tipoNatOperacao, finalidade, ufDestino, tipo50, tipo51, tipo53, tipo54, tipo55, tipo60, tipo61, tipo70, tipo71, tipo74, tipo85, tipo88STES, tipo88STITNF, tipo88EAN);

            } finally {
                txt.close();
            }

        } catch (Exception ex) {
            throw ex;
        }

    }

    /**
     * Writes the records in a fixed order: 10, 11, 50, 51, 53, 54, 55, 60, 61, 70, 71, 74, 75, 85,
     * 88, 90. Records 10 and 11 are written unconditionally. Record 75 appears when items were
     * collected, and 88 depends on whether anything else was written. Record 90 is always reached,
     * because when every other counter is zero the two 88 no-movement lines make qtde88 non-zero.
     */
    private void layout(TextFile txt, List<Long> aa65id, Date dataInicio, Date dataFim, String tipoNatOperacao, String finalidade, int ufDestino, boolean tipo50, boolean tipo51, boolean tipo53, boolean tipo54, boolean tipo55, boolean tipo60, boolean tipo61, boolean tipo70, boolean tipo71, boolean tipo74, boolean tipo85, boolean tipo88STES,
        boolean tipo88STITNF, boolean tipo88EAN) throws ThreadCanceladaException {

        ListResultSet rs = null;
        ListResultSet itensGrupo = null;
        
        // Shared set of items to describe in record 75. comporRegistro54, the 61R loop and the 74
        // loop add to it, and duplicates collapse according to Ab50's equals and hashCode.
        Set<Ab50> ab50 = new HashSet<>();

        SimpleDateFormat fmtDia = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat fmtMesAno = new SimpleDateFormat("MMyyyy");

        Calendar dataAux = null;
        Aa80 person = null;
        Ee10 ee10 = null;

        Aa65 aa65 = getVariaveisDoSistema().getEmpresaAtiva();

        // di keeps the day, month and year of dataInicio but moves to day 1, so a start on the
        // 15th covers the whole month. The time of day of the given date is kept.
        Calendar di = new GregorianCalendar();
        di.setTime(dataInicio);
        di.set(Calendar.DATE, 1);

        // df moves to the last day of its month as Calendar reports it: a 30-day month ends on the
        // 30th, and February of a leap year on the 29th. Every query and the dates printed in
        // records 10, 74, 75 and 88 use these widened bounds.
        Calendar df = new GregorianCalendar();
        df.setTime(dataFim);
        df.set(Calendar.DATE, df.getActualMaximum(Calendar.DATE));

        // Column numbers of the Z-reduction and document-total values, read from general
        // parameters. They stay null when records 60 or 71 are not requested, and are passed on to
        // the DAO queries as they are.
        Integer numerovendabruta;
        Integer numerototalizadoracum;
        Integer campoDocTotal;

        String aux = null;

        // Verifica as CCP's que vão indicar os campos de ea30 a serem consumidos
        numerovendabruta = null;
        numerototalizadoracum = null;
        campoDocTotal = null;

        // Both values are required only when record 60 is requested, and a missing one stops the
        // run before any line is printed. The numbers choose columns by name: a CAMPOVENDABRUTA of
        // 3 makes the type 60 lines read ea30vlr3.
        if (tipo60) {
            Decimal temp = this.ab01Dao.findOneDecimalByCcp("CAMPOVENDABRUTA", "CAS");
            if (temp == null) {
                throw new ValidacaoException("Necessário informar o parâmetro 'CAMPOVENDABRUTA' no cadastro de Parâmetros Gerais do SAM.");
            }
            numerovendabruta = temp.intValue();
            temp = this.ab01Dao.findOneDecimalByCcp("CAMPOTOTALACUM", "CAS");
            if (temp == null) {
                throw new ValidacaoException("Necessário informar o parâmetro 'CAMPOTOTALACUM' no cadastro de Parâmetros Gerais do SAM.");
            }
            numerototalizadoracum = temp.intValue();
        }

        // Needed only for record 71, where it is handed to findDocumentoCobreCT to choose which
        // document total comes back as valor.
        if (tipo71) {
            Decimal temp = this.ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
            if (temp == null) {
                throw new ValidacaoException("Necessário informar o parâmetro 'CAMPODOCTOTAL' no cadastro de Parâmetros Gerais do SAM.");
            }
            campoDocTotal = temp.intValue();
        }

        // Busca a unidade de medida a ser usada
        Integer unidadeMedida = null;
        // Optional. When present, its integer value picks which unit field of the item record 75
        // prints; when absent, unidadeMedida stays null.
        Decimal umPar = ab01Dao.findOneDecimalByCcp("SINT75UMC", "SGT");

        if (umPar != null) {
            unidadeMedida = umPar.intValue();
        }

        // Busca os parâmetros a serem utilizados no tipo 75
        int aliquotaIPI;
        int aliquotaICMS;
        int redBaseICMS;
        int baseCalcSubTrib;

        // Each of the four SINT75 parameters names which free value slot of the item, ab50vlr0 to
        // ab50vlr19, feeds one numeric field of record 75. An absent parameter becomes 99, which
        // valorLivreItem answers with zero, so that field prints 0.
        Decimal param = ab01Dao.findOneDecimalByCcp("SINT75TXIPI", "SGT");
        aliquotaIPI = param == null ? 99 : param.intValue();

        param = ab01Dao.findOneDecimalByCcp("SINT75TXICMS", "SGT");
        aliquotaICMS = param == null ? 99 : param.intValue();

        param = ab01Dao.findOneDecimalByCcp("SINT75REDICMS", "SGT");
        redBaseICMS = param == null ? 99 : param.intValue();

        param = ab01Dao.findOneDecimalByCcp("SINT75BCICMSST", "SGT");
        baseCalcSubTrib = param == null ? 99 : param.intValue();

        // Busca o parâmetro que identificará se será considerado o mps e o custo na
        // composição do código do item
        boolean concatenaMpsCusto = false;
        // Any non-zero value turns the flag on. The same flag goes to every comporCodigoItem call,
        // so the item codes printed in records 54, 61R, 74, 75 and 88 stay consistent with one
        // another.
        param = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
        if (param != null) {
            concatenaMpsCusto = param.intValue() != 0;
        }

        // -----------------------------------------------
        // Instancia a BO necessária para montar o código do item
        // -----------------------------------------------
        Ab50BO ab50Bo = factory.getAb50BO();

        // -----------------------------------------------
        // Inicializa os contadores
        // -----------------------------------------------
        Integer qtde50 = 0;
        // Lines written per record type. Their sum decides whether the 88 no-movement lines are
        // needed, each non-zero counter adds a pair to the type 90 summary, and qtde50 is later
        // reused to hold the grand total.
        Integer qtde51 = 0;
        Integer qtde53 = 0;
        Integer qtde54 = 0;
        Integer qtde55 = 0;
        Integer qtde60 = 0;
        Integer qtde61 = 0;
        Integer qtde70 = 0;
        Integer qtde71 = 0;
        Integer qtde74 = 0;
        Integer qtde75 = 0;
        Integer qtde85 = 0;
        Integer qtde88 = 0;

        super.setMensagem("Compondo registro Tipo 10");
        // -----------------------------------------------
        // Compõe o registro Tipo 10 - Cabeçalho da empresa
        // -----------------------------------------------
        txt.print("10");
        // The company's registration number goes through filtrarNumeros and is printed with width
        // 14 and fill '0'. The same expression appears in records 55, 71, 88 and 90.
        txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, '0', true);
        // inscrEstadual turns a null value, or "ISENTO" or "ISENTA" in any case, into "ISENTO";
        // any other value goes through filtrarNumeros.
        txt.print(inscrEstadual(aa65.getAa65ie()), 14);
        txt.print(aa65.getAa65rs(), 35);
        // Without a municipality, both the city name and its UF are printed from null.
        txt.print(aa65.getAa601ByAa65municipio() == null ? null : aa65.getAa601ByAa65municipio().getAa601nome(), 30);
        txt.print(aa65.getAa601ByAa65municipio() == null ? null : aa65.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
        // With no fax number, null is printed. With one, the fax area code is placed in front of
        // it when it exists, and the result is printed with width 10.
        txt.print(aa65.getAa65fax() == null ? null : aa65.getAa65dddfax() == null ? aa65.getAa65fax() : aa65.getAa65dddfax() + aa65.getAa65fax(), 10);
        // Period bounds are printed as yyyyMMdd from the widened di and df, not from the raw dates
        // the caller gave.
        txt.print(fmtDia.format(di.getTime()));
        txt.print(fmtDia.format(df.getTime()));
        txt.print("3"); // Código da estrutura do arquivo
        // finalidade and tipoNatOperacao are printed exactly as received, with no width argument,
        // unlike the fields around them.
        txt.print(finalidade);
        txt.print(tipoNatOperacao);
        txt.newLine();

        super.setMensagem("Compondo registro Tipo 11");
        // -----------------------------------------------
        // Compõe o registro tipo 11 - Dados
        // complementares do contribuinte emitente
        // -----------------------------------------------
        txt.print("11");
        txt.print(aa65.getAa65endereco(), 34);
        txt.print(aa65.getAa65numero(), 5);
        txt.print(aa65.getAa65complem(), 22);
        txt.print(aa65.getAa65bairro(), 15);
        // A company without a CEP record prints null here, with width 8 and fill '0'.
        txt.print(aa65.getAa62ByAa65cep() == null ? null : aa65.getAa62ByAa65cep().getAa62cep(), 8, '0', true);
        txt.print(aa65.getAa65contato(), 28);
        // Built the same way as the fax in record 10: area code first when it exists. Here the
        // width is 12 with fill '0'.
        txt.print(aa65.getAa65fone() == null ? null : aa65.getAa65dddfone() == null ? aa65.getAa65fone() : aa65.getAa65dddfone() + aa65.getAa65fone(), 12, '0', true);
        txt.newLine();

        // -----------------------------------------------
        // Compõe o registro tipo 50 - Documentos Fiscais
        // -----------------------------------------------
        if (tipo50) {

            super.setMensagem("Selecionando registros para o Tipo 50");
            // Documents of model group 50 within di and df, filtered by ufDestino and the company
            // ids. The last argument false matches the exibirNulas value that comporRegistro54
            // also receives.
            rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(50, di.getTime(), df.getTime(), ufDestino, aa65id, false);

            for (int i = 0; i < rs.size(); i++) {

                // Checked once per row, so a cancel request stops between lines. The exception
                // leaves layout and the file is closed by the finally in gerarSintegraMG.
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // The position shown is zero-based, so the first row reports "0 de N".
                super.setMensagem("Compondo registro Tipo 50: " + i + " de " + rs.size());

                // numInscricao returns null for a counterpart whose UF is "EX", so foreign parties
                // print a null registration number with fill '0'. Any other UF, or no UF, passes
                // the number through filtrarNumeros.
                aux = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));

                txt.print("50");
                txt.print(aux, 14, '0', true);
                txt.print(inscrEstadual(rs.getString(i, "ea012ie")), 14);
                // The date printed is the fiscal entry date ea04data, not the issue date.
                txt.print(fmtDia.format(rs.getDate(i, "ea04data")));
                txt.print(rs.getString(i, "aa60uf"), 2);
                txt.print(rs.getString(i, "ab15modelo"));
                txt.print(rs.getString(i, "ea01serie"), 3);
                // numero keeps only the last six digits of larger document numbers, so 1234567
                // prints as 234567.
                txt.print(numero(rs.getInteger(i, "ea01num")), 6);
                txt.print(rs.getString(i, "ab13codigo"), 4, '0', true);
                // Emission flag 0 prints "P"; every other value prints "T".
                txt.print(rs.getInteger(i, "ea01emissao") == 0 ? "P" : "T");
                // Amounts are multiplied by 100 and taken as long values, so 1234.56 becomes
                // 123456 in a 13-wide field.
                txt.print(rs.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
                txt.print(rs.getDecimal(i, "ea04bcicms").multiply(100.0).longValue(), 13);
                txt.print(rs.getDecimal(i, "ea04icms").multiply(100.0).longValue(), 13);
                txt.print(rs.getDecimal(i, "ea04isentasicms").multiply(100.0).longValue(), 13);
                txt.print(rs.getDecimal(i, "ea04outrasicms").multiply(100.0).longValue(), 13);
                // The ICMS rate uses the same scaling in 4 places: a rate of 18.00 prints 1800.
                txt.print(rs.getDecimal(i, "ea04txicms").multiply(100.0).longValue(), 4);

                // Deve ser informado o código do tipo "A" de acordo com a situação do documento
                Ab12 ab12 = ab12Dao.findByUniqueKey(rs.getLong(i, "ea01sitdoc"));
                // A situation id with no Ab12 row prints null in the one-character field.
                txt.print(ab12 == null ? null : ab12.getAb12sintegra(), 1);
                txt.newLine();
                qtde50++;

            }

        }

        // -----------------------------------------------
        // Compõe o registro tipo 51 - Documentos Fiscais
        // -----------------------------------------------
        if (tipo51) {

            super.setMensagem("Selecionando registros para o Tipo 51");
            // Same query as record 50 with group 51. Each line carries IPI amounts instead of ICMS
            // and has no model or emission flag.
            rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(51, di.getTime(), df.getTime(), ufDestino, aa65id, false);

            for (int i = 0; i < rs.size(); i++) {

                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                super.setMensagem("Compondo registro Tipo 51: " + i + " de " + rs.size());

                aux = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));

                txt.print("51");
                txt.print(aux, 14, '0', true);
                txt.print(inscrEstadual(rs.getString(i, "ea012ie")), 14);
                txt.print(fmtDia.format(rs.getDate(i, "ea04data")));
                txt.print(rs.getString(i, "aa60uf"), 2);
                txt.print(rs.getString(i, "ea01serie"), 3);
                txt.print(numero(rs.getInteger(i, "ea01num")), 6);
                txt.print(rs.getString(i, "ab13codigo"), 4, '0', true);
                txt.print(rs.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
                // The three IPI amounts use the same times-100 scaling into 13-wide fields.
                txt.print(rs.getDecimal(i, "ea04ipi").multiply(100.0).longValue(), 13);
                txt.print(rs.getDecimal(i, "ea04isentasipi").multiply(100.0).longValue(), 13);
                txt.print(rs.getDecimal(i, "ea04outrasipi").multiply(100.0).longValue(), 13);
                // Twenty blank positions sit between the amounts and the situation code.
                txt.print(StringUtils.space(20));
                // Deve ser informado o código do tipo "A" de acordo com a situação do documento
                Ab12 ab12 = ab12Dao.findByUniqueKey(rs.getLong(i, "ea01sitdoc"));
                txt.print(ab12 == null ? null : ab12.getAb12sintegra(), 1);
                txt.newLine();
                qtde51++;

            }

        }

        // -----------------------------------------------
        // Compõe o registro tipo 53 - Documentos Fiscais
        // -----------------------------------------------
        if (tipo53) {

            super.setMensagem("Selecionando registros para o Tipo 53");
            // Same query with group 53. Lines are written only for rows flagged as tax
            // substitution.
            rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(53, di.getTime(), df.getTime(), ufDestino, aa65id, false);

            for (int i = 0; i < rs.size(); i++) {

                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                super.setMensagem("Compondo registro Tipo 53: " + i + " de " + rs.size());

                // Only rows whose ea04st is 1 produce a line and add to qtde53; the other rows are
                // read and skipped.
                if (rs.getInteger(i, "ea04st") == 1) {

                    aux = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));

                    txt.print("53");
                    txt.print(aux, 14, '0', true);
                    txt.print(inscrEstadual(rs.getString(i, "ea012ie")), 14);
                    txt.print(fmtDia.format(rs.getDate(i, "ea04data")));
                    txt.print(rs.getString(i, "aa60uf"), 2);
                    txt.print(rs.getString(i, "ab15modelo"));
                    txt.print(rs.getString(i, "ea01serie"), 3);
                    txt.print(numero(rs.getInteger(i, "ea01num")), 6);
                    txt.print(rs.getString(i, "ab13codigo"), 4, '0', true);
                    txt.print(rs.getInteger(i, "ea01emissao") == 0 ? "P" : "T");
                    txt.print(rs.getDecimal(i, "ea04bcicmsst").multiply(100.0).longValue(), 13);
                    txt.print(rs.getDecimal(i, "ea04icmsst").multiply(100.0).longValue(), 13);
                    // Three accessory values are summed into one amount before scaling: 10.00 for
                    // 991, 2.50 for 992 and 0 for 999 print 1250.
                    txt.print((rs.getDecimal(i, "ea04item991").sum(rs.getDecimal(i, "ea04item992")).sum(rs.getDecimal(i, "ea04item999"))).multiply(100.0).longValue(), 13);
                    // Deve ser informado o código do tipo "A" de acordo com a situação do documento
                    Ab12 ab12 = ab12Dao.findByUniqueKey(rs.getLong(i, "ea01sitdoc"));
                    txt.print(ab12 == null ? null : ab12.getAb12sintegra(), 1);
                    // A zero code prints a single space; any other value prints the integer with
                    // no width argument.
                    txt.print(rs.getInteger(i, "ea04codantst") == 0 ? " " : rs.getInteger(i, "ea04codantst"));
                    // Twenty-nine blanks complete the line after the code.
                    txt.print(StringUtils.space(29));
                    txt.newLine();
                    qtde53++;

                }

            }

        }

        // -----------------------------------------------
        // Compõe o registro tipo 54 - Itens das Notas
        // Fiscais
        // -----------------------------------------------
        if (tipo54) {

            // Map of type 54 entries keyed by string. The column list names the values each entry
            // stores. comporRegistro54 fills it with one entry per fiscal item and one per
            // accessory expense.
            MultiKeyMap detalhesDoc54 = new MultiKeyMap(
                    "ea012ni, ab15modelo, ea01serie, ea01num, ab13codigo, ea041seq, cst, ab50codigo, " + "qt, valor, ea041desconto, ea041bcicms, ea041bcicmsst, ea041ipi, ea041txicms");

            // Besides filling detalhesDoc54, this adds every item it resolves to the shared ab50
            // set used by record 75.
            comporRegistro54(detalhesDoc54, di.getTime(), df.getTime(), ufDestino, aa65id, false, ab50, ab50Bo, concatenaMpsCusto);
            // The TreeSet orders the keys as strings, so the lines of one fiscal entry come out
            // together. For example, "1234/001/5678" comes before "1234/002/5678", which comes
            // before "1234/991/5678".
            TreeSet registros = new TreeSet();

            registros.addAll(detalhesDoc54.keySet());

            for (Object chave : registros) {

                txt.print("54");
                txt.print(detalhesDoc54.getValorString(chave, "ea012ni"), 14, '0', true);
                txt.print(detalhesDoc54.getValorString(chave, "ab15modelo"));
                txt.print(detalhesDoc54.getValorString(chave, "ea01serie"), 3);
                // The stored number has already gone through numero, so it never exceeds six
                // digits.
                txt.print(detalhesDoc54.getValorInteger(chave, "ea01num"), 6);
                txt.print(detalhesDoc54.getValorString(chave, "ab13codigo"), 4, '0', true);
                txt.print(detalhesDoc54.getValorString(chave, "cst"), 3);
                // Item sequences and accessory codes such as 991 share this 3-wide field, so
                // accessory lines show their expense code as the sequence.
                txt.print(detalhesDoc54.getValorInteger(chave, "ea041seq"), 3);
                // Accessory entries store null as the item code.
                txt.print(detalhesDoc54.getValorString(chave, "ab50codigo"), 14);
                // Quantities are rounded to three decimals and then multiplied by 1000: 2.3456
                // becomes 2.346 and prints 2346. Accessory entries store 0.
                txt.print(detalhesDoc54.getValorDecimal(chave, "qt").round(3).multiply(1000.0).longValue(), 11);
                txt.print(detalhesDoc54.getValorDecimal(chave, "valor").multiply(100.0).longValue(), 12);
                // On accessory lines this field carries the accessumulated expense value, because
                // comporDespesaAcessoria stores it under ea041desconto.
                txt.print(detalhesDoc54.getValorDecimal(chave, "ea041desconto").multiply(100.0).longValue(), 12);
                txt.print(detalhesDoc54.getValorDecimal(chave, "ea041bcicms").multiply(100.0).longValue(), 12);
                txt.print(detalhesDoc54.getValorDecimal(chave, "ea041bcicmsst").multiply(100.0).longValue(), 12);
                txt.print(detalhesDoc54.getValorDecimal(chave, "ea041ipi").multiply(100.0).longValue(), 12);
                txt.print(detalhesDoc54.getValorDecimal(chave, "ea041txicms").multiply(100.0).longValue(), 4);
                txt.newLine();

                qtde54++;

            }

        }

        // -----------------------------------------------
        // Compõe o registro tipo 55 - Dados das GNREs
        // -----------------------------------------------
        if (tipo55) {

            super.setMensagem("Selecionando registros para o Tipo 55");
            // GNRE rows come from their own DAO and are filtered only by the period. They are not
            // limited by aa65id or ufDestino.
            List result = ee10Dao.findGNREByData(di.getTime(), df.getTime());

            // A null or empty result writes no type 55 lines.
            if ((result != null) && (result.size() > 0)) {
                // A single calendar is reused for every GNRE. Its day is fixed at 1, so the month
                // never rolls over, and only its month and year are set per row and formatted as
                // MMyyyy. For example, month 3 of 2024 prints "032024".
                dataAux = new GregorianCalendar();
                dataAux.set(Calendar.DATE, 1);

                for (Iterator i = result.iterator(); i.hasNext();) {

                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    ee10 = (Ee10) i.next();

                    txt.print("55");
                    txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, '0', true);
                    // The company's state registration in the GNRE destination UF is looked up by
                    // UF id and company id; when there is no row, null is printed.
                    Aa653 aa653 = aa653Dao.findByUniqueKey(ee10.getAa60ByEe10ufdest() == null ? null : ee10.getAa60ByEe10ufdest().getAa60id(), aa65.getAa65id());
                    txt.print(aa653 == null ? null : StringUtils.filtrarNumeros(aa653.getAa653ie()), 14);
                    txt.print(fmtDia.format(ee10.getEe10data()));
                    txt.print(ee10.getAa60ByEe10ufst() == null ? null : ee10.getAa60ByEe10ufst().getAa60uf(), 2);
                    txt.print(ee10.getAa60ByEe10ufdest() == null ? null : ee10.getAa60ByEe10ufdest().getAa60uf(), 2);
                    // Bank and agency are printed with fill '0' in widths 3 and 4.
                    txt.print(ee10.getEe10banco(), 3, '0', true);
                    txt.print(ee10.getEe10agencia(), 4, '0', true);
                    txt.print(ee10.getEe10aut(), 20);
                    // The GNRE value uses the times-100 scaling into 13 places with fill '0'.
                    txt.print(ee10.getEe10valor().multiply(100.0).longValue(), 13, '0', true);
                    // Without a due date, 0 is printed in the 8-wide field instead of a formatted
                    // date.
                    txt.print(ee10.getEe10vcto() == null ? 0 : fmtDia.format(ee10.getEe10vcto()), 8);
                    dataAux.set(Calendar.MONTH, ee10.getEe10mes().intValue() - 1);
                    dataAux.set(Calendar.YEAR, ee10.getEe10ano().intValue());
                    txt.print(fmtMesAno.format(dataAux.getTime()), 6);
                    txt.print(ee10.getEe10conv(), 30);
                    txt.newLine();
                    qtde55++;

                }

            }

        }

        // -----------------------------------------------
        // Compõe o registro tipo 60 - Reduções Z do
        // período
        // -----------------------------------------------
        if (tipo60) {

            super.setMensagem("Selecionando registros para o Tipo 60");
            // The two parameter numbers are passed to the query as well, so the rows carry the
            // ea30vlr columns that the print below reads by name.
            rs = ea30Dao.findReducaoZByPeriodo(di.getTime(), df.getTime(), numerovendabruta, numerototalizadoracum);

            for (int i = 0; i < rs.size(); i++) {

                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                super.setMensagem("Compondo registro Tipo 60: " + i + " de " + rs.size());
                // Primeira linha do tipo 60
                txt.print("60");
                // "M" marks the line for the reduction itself; "A" lines follow with its
                // totalizers.
                txt.print("M");
                txt.print(fmtDia.format(rs.getDate(i, "ea30data")));
                txt.print(rs.getString(i, "ea30serie"), 20);
                txt.print(rs.getInteger(i, "ea30numequip"), 3);
                txt.print(rs.getString(i, "ab15modelo"), 2);
                txt.print(rs.getInteger(i, "ea30cooi"), 6);
                txt.print(rs.getInteger(i, "ea30coof"), 6);
                txt.print(rs.getInteger(i, "ea30crz"), 6);
                txt.print(rs.getInteger(i, "ea30cro"), 3);
                // The gross-sales column is chosen by CAMPOVENDABRUTA. Rounding comes before
                // scaling: 1500.456 becomes 1500.46 and prints 150046 in 16 places.
                txt.print(rs.getDecimal(i, "ea30vlr" + numerovendabruta).round(2).multiply(100.0).longValue(), 16);
                // Same treatment for the accumulated totalizer column chosen by CAMPOTOTALACUM.
                txt.print(rs.getDecimal(i, "ea30vlr" + numerototalizadoracum).round(2).multiply(100.0).longValue(), 16);
                txt.print(StringUtils.space(37));
                txt.newLine();
                qtde60++;

                // Totalizers of the current reduction, looked up by its ea30id. Each one gives one
                // "A" line carrying the reduction's date and series.
                List result = this.ea301Dao.findTotalizadoresByReducao(rs.getLong(i, "ea30id"));

                for (Iterator j = result.iterator(); j.hasNext();) {

                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    Ea301 ea301 = (Ea301) j.next();

                    txt.print("60");
                    txt.print("A");
                    txt.print(fmtDia.format(rs.getDate(i, "ea30data")));
                    txt.print(rs.getString(i, "ea30serie"), 20);
                    txt.print(ea301.getEa301codigo(), 4);
                    // The totalizer value is scaled by 100 without the round(2) step used on the
                    // "M" line.
                    txt.print(ea301.getEa301valor().multiply(100.0).longValue(), 12);
                    txt.print(StringUtils.space(79));
                    txt.newLine();
                    // "A" lines add to qtde60 together with the "M" lines, so the type 90 total
                    // for 60 counts both kinds.
                    qtde60++;

                }

            }

        }

        // -----------------------------------------------
        // Compõe o registro tipo 61 - Notas Fiscais de
        // Venda a Consumidor
        // -----------------------------------------------
        if (tipo61) {

            super.setMensagem("Selecionando registros para o Tipo 61");
            // Unlike the other document queries, this one passes the fixed value 1 where the
            // others pass ufDestino.
            rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(61, di.getTime(), df.getTime(), 1, aa65id, false);

            for (int i = 0; i < rs.size(); i++) {

                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                super.setMensagem("Compondo registro Tipo 61: " + i + " de " + rs.size());
                // Nas notas de venda a consumidor não são
                // exibidos os destinatários
                txt.print("61");
                txt.print(StringUtils.space(14));
                txt.print(StringUtils.space(14));
                txt.print(fmtDia.format(rs.getDate(i, "ea04data")));
                txt.print(rs.getString(i, "ab15modelo"));
                txt.print(rs.getString(i, "ea01serie"), 3);
                txt.print(StringUtils.space(2));
                // The same document number fills both 6-wide number fields.
                txt.print(numero(rs.getInteger(i, "ea01num")), 6);
                txt.print(numero(rs.getInteger(i, "ea01num")), 6);
                txt.print(rs.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
                txt.print(rs.getDecimal(i, "ea04bcicms").multiply(100.0).longValue(), 13);
                // The ICMS amount is 12 wide here, where record 50 uses 13.
                txt.print(rs.getDecimal(i, "ea04icms").multiply(100.0).longValue(), 12);
                txt.print(rs.getDecimal(i, "ea04isentasicms").multiply(100.0).longValue(), 13);
                txt.print(rs.getDecimal(i, "ea04outrasicms").multiply(100.0).longValue(), 13);
                txt.print(rs.getDecimal(i, "ea04txicms").multiply(100.0).longValue(), 4);
                // O blank é a situação do documento
                txt.print(StringUtils.space(1));
                txt.newLine();
                qtde61++;

            }

            // Compõe o registro 61R - Registros dos
            // Itens das Notas de Venda a Consumidor
            itensGrupo = ea01Dao.findItensFiscaisGroupByMesAnoSitTrib(61, di.getTime(), df.getTime(), aa65id, false);

            if ((itensGrupo != null) && (itensGrupo.size() > 0)) {

                for (int i = 0; i < itensGrupo.size(); i++) {

                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    txt.print("61");
                    txt.print("R");
                    // The month is adjusted to two places with '0' and the year follows, in a
                    // 6-wide field; month 7 gives "07" followed by the four-digit year.
                    txt.print(StringUtils.ajustarCampo(itensGrupo.getInteger(i, "mes"), 2, '0', true) + itensGrupo.getInteger(i, "ano"), 6);
                    // Here the code is composed from the mps value and the item code read from the
                    // row, not from an Ab50 object.
                    txt.print(ab50Bo.comporCodigoItem(itensGrupo.getInteger(i, "ab50mps"), itensGrupo.getString(i, "ab50codigo"), concatenaMpsCusto), 14);
                    // Quantity is rounded to three decimals and scaled by 1000 in 13 places, the
                    // same rule as record 54 but wider.
                    txt.print(itensGrupo.getDecimal(i, "qtde").round(3).multiply(1000.0).longValue(), 13);
                    txt.print(itensGrupo.getDecimal(i, "valor").multiply(100.0).longValue(), 16);

                    // Base de cálculo do ICMS
                    txt.print(itensGrupo.getDecimal(i, "bcicms").multiply(100.0).longValue(), 16);

                    txt.print(itensGrupo.getDecimal(i, "txicms").multiply(100.0).longValue(), 4);
                    txt.print(StringUtils.space(54));
                    txt.newLine();
                    // 61R lines add to qtde61 together with the document lines.
                    qtde61++;

                    // The item is loaded by id so it can appear in record 75. An id with no row is
                    // left out of the set.
                    Ab50 item = ab50Dao.get(itensGrupo.getLong(i, "ab50id"), false);

                    if (item != null) {
                        ab50.add(item);
                    }

                }

            }

        }

        // -----------------------------------------------
        // Compõe o registro tipo 70 - Conhecimento de
        // transportes
        // -----------------------------------------------
        if (tipo70) {

            super.setMensagem("Selecionando registros para o Tipo 70");
            // Transport documents of group 70, with the same period, UF and company filters as
            // record 50.
            rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(70, di.getTime(), df.getTime(), ufDestino, aa65id, false);

            for (int i = 0; i < rs.size(); i++) {

                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                super.setMensagem("Compondo registro Tipo 70: " + i + " de " + rs.size());
                aux = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));

                txt.print("70");
                txt.print(aux, 14, '0', true);
                txt.print(inscrEstadual(rs.getString(i, "ea012ie")), 14);
                txt.print(fmtDia.format(rs.getDate(i, "ea04data")));
                txt.print(rs.getString(i, "aa60uf"), 2);
                txt.print(rs.getString(i, "ab15modelo"), 2);
                // The series field is only one position wide here, followed by two blanks.
                txt.print(rs.getString(i, "ea01serie"), 1);
                txt.print(StringUtils.space(2));
                txt.print(numero(rs.getInteger(i, "ea01num")), 6);
                // The code field is printed with width 4 but without the '0' fill that records 50
                // to 54 use.
                txt.print(rs.getString(i, "ab13codigo"), 4);
                txt.print(rs.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
                txt.print(rs.getDecimal(i, "ea04bcicms").multiply(100.0).longValue(), 14);
                txt.print(rs.getDecimal(i, "ea04icms").multiply(100.0).longValue(), 14);
                txt.print(rs.getDecimal(i, "ea04isentasicms").multiply(100.0).longValue(), 14);
                txt.print(rs.getDecimal(i, "ea04outrasicms").multiply(100.0).longValue(), 14);
                // Freight payer codes 0, 1 and 2 print as they are; any value above 2 prints 0.
                txt.print((rs.getInteger(i, "ea012despfrete") > 2) ? 0 : rs.getInteger(i, "ea012despfrete"), 1);
                // Deve ser informado o código do tipo
                // "A" de acordo com a situação do
                // documento
                Ab12 ab12 = ab12Dao.findByUniqueKey(rs.getLong(i, "ea01sitdoc"));
                txt.print(ab12 == null ? null : ab12.getAb12sintegra(), 1);
                txt.newLine();
                qtde70++;

            }

        }

        // -----------------------------------------------
        // Compõe o registro tipo 71 - Conhecimento de
        // transportes
        // -----------------------------------------------
        if (tipo71) {

            super.setMensagem("Selecionando registros para o Tipo 71");
            // Group 71 documents. Each line adds the company's own UF, registration number and
            // state registration, then the document the transport record covers.
            rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(71, di.getTime(), df.getTime(), ufDestino, aa65id, false);

            for (int i = 0; i < rs.size(); i++) {

                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                super.setMensagem("Compondo registro Tipo 71: " + i + " de " + rs.size());
                aux = numInscricao(rs.getString(i, "aa60uf"), rs.getString(i, "ea012ni"));

                txt.print("71");
                txt.print(aux, 14, '0', true);
                txt.print(inscrEstadual(rs.getString(i, "ea012ie")), 14);
                txt.print(fmtDia.format(rs.getDate(i, "ea04data")));
                txt.print(rs.getString(i, "aa60uf"), 2);
                txt.print(rs.getString(i, "ab15modelo"), 2);
                txt.print(rs.getString(i, "ea01serie"), 1);
                txt.print(StringUtils.space(2));
                txt.print(numero(rs.getInteger(i, "ea01num")), 6);
                txt.print(aa65.getAa601ByAa65municipio() == null ? null : aa65.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
                txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, '0', true);
                txt.print(inscrEstadual(aa65.getAa65ie()), 14);

                // Looks up the covered document by transport document type, number and entry,
                // using the CAMPODOCTOTAL column for its value; only the first row returned is
                // used.
                ListResultSet rsDoc = ea01Dao.findDocumentoCobreCT(rs.getLong(i, "ea01tipo"), rs.getInteger(i, "ea01num"), rs.getLong(i, "ea01ent"), campoDocTotal);

                if ((rsDoc != null) && (rsDoc.size() > 0)) {
                    // The covered document takes 33 positions: 8 for the date, 2 for the model, 3
                    // for the series, 6 for the number and 14 for the value.
                    txt.print(fmtDia.format(rsDoc.getDate(0, "ea01dtemis")));
                    txt.print(rsDoc.getString(0, "ab15modelo"), 2);
                    txt.print(rsDoc.getString(0, "ea01serie"), 3);
                    txt.print(numero(rsDoc.getInteger(0, "ea01num")), 6);
                    txt.print(rsDoc.getDecimal(0, "valor").multiply(100.0).longValue(), 14);

                } else {
                    // The fallback fills the same 33 positions, 8 zeros, 5 blanks and 20 zeros, so
                    // the line keeps its length when no covered document is found.
                    txt.print(0, 8);
                    txt.print(StringUtils.space(5));
                    txt.print(0, 20);
                }

                // Twelve blanks close the line.
                txt.print(StringUtils.space(12));
                txt.newLine();
                qtde71++;

            }

        }

        // -----------------------------------------------
        // Compõe o registro tipo 74 - Controle de Saldos
        // -----------------------------------------------
        if (tipo74) {

            super.setMensagem("Selecionando registros para o Tipo 74");
            // Stock balances are read for the year and month of df; Calendar months start at 0,
            // hence the +1. Only the last month of the period is used.
            List result = bc21Dao.findAllItensByAnoAndMes(df.get(Calendar.YEAR), df.get(Calendar.MONTH) + 1);

            if ((result != null) && (result.size() > 0)) {

                int idx = 0;

                for (Iterator i = result.iterator(); i.hasNext();) {
                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    super.setMensagem("Compondo registro Tipo 74: " + idx + " de " + result.size());
                    Bc21 bc21 = (Bc21) i.next();
                    Ab50 item = bc21.getAb50();
                    // A balance with no item is skipped and writes no line.
                    if (item != null) {

                        Ab80 entidade = bc21.getBc20().getAb80();
                        // The owner, when there is one, comes from the entity on the balance
                        // header; without an entity, person stays null.
                        person = entidade == null ? null : entidade.getAa80();

                        // A zero quantity skips the balance before its item is added to ab50, so
                        // it adds nothing to record 75 through this path.
                        if (bc21.getBc21qtd().equals(0D)) {
                            continue;
                        }

                        ab50.add(item);
                        txt.print("74");
                        // The stock date printed is df, the last day of the period.
                        txt.print(fmtDia.format(df.getTime()));
                        txt.print(ab50Bo.comporCodigoItem(item, concatenaMpsCusto), 14);
                        // The quantity is scaled by 1000 with no round(3) step first, unlike
                        // records 54 and 61R.
                        txt.print(bc21.getBc21qtd().multiply(1000.0).longValue(), 13);
                        // The total is rounded to two places and scaled by 100 in 13 places.
                        txt.print(bc21.getBc21total().round(2).multiply(100.0).longValue(), 13);

                        // A possession value of 0 prints "1", a value of 1 prints "2", and any
                        // other value prints "3". Owner data is printed only when the value is not
                        // 0 and bc20 has an entity, from which it comes.
                        txt.print(bc21.getBc20().getBc20posse() == 0 ? "1" : bc21.getBc20().getBc20posse() == 1 ? "2" : "3");

                        if (bc21.getBc20().getBc20posse() != 0 && person != null) {
                            txt.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true);
                            txt.print(inscrEstadual(person.getAa80ie()), 14);
                            txt.print(person.getAa601() == null ? null : person.getAa601().getAa60().getAa60uf(), 2);

                        } else {
                            // With no owner data, 14 zeros and 16 blanks keep the same positions
                            // the registration number, state registration and UF would take.
                            txt.print(0, 14);
                            txt.print(StringUtils.space(14));
                            txt.print(StringUtils.space(2));
                        }

                        // Forty-five blanks complete the type 74 line.
                        txt.print(StringUtils.space(45));
                        txt.newLine();
                        qtde74++;

                    }

                }

            }

        }

        // -----------------------------------------------
        // Compõe o registro tipo 75 - Códigos de Produtos
        // e Serviços e seus respectivos dados cadastrais
        // -----------------------------------------------
        if ((ab50 != null) && (ab50.size() > 0)) {

            // One type 75 line per item in the shared set, in the set's iteration order. Items
            // come from records 54, 61R and 74, whichever were written above.
            for (Iterator i = ab50.iterator(); i.hasNext();) {

                Ab50 item = (Ab50) i.next();

                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // qtde75 is still the count of lines already written, so it serves as the position
                // in the progress text.
                super.setMensagem("Compondo registro Tipo 75: " + qtde75 + " de " + ab50.size());

                txt.print("75");
                // Both period bounds are repeated on every type 75 line.
                txt.print(fmtDia.format(di.getTime()));
                txt.print(fmtDia.format(df.getTime()));

                txt.print(ab50Bo.comporCodigoItem(item, concatenaMpsCusto), 14);

                // Only the part of ab10codigo before the first "/" is printed: "1234/56" gives
                // "1234". A code with no "/" prints whole, and an item without ab10 prints null.
                aux = (item.getAb10() == null ? null : item.getAb10().getAb10codigo());
                txt.print(aux == null ? null : aux.indexOf("/") == -1 ? aux : aux.substring(0, aux.indexOf("/")), 8);

                // The item description comes from its aa50 record and is printed with width 53.
                txt.print(item.getAa50().getAa50descr(), 53);

                // Sem parâmetro de unidade de medida, o campo fica em branco
                switch (unidadeMedida == null ? -1 : unidadeMedida) {
                    // Values 0 to 9 each pick one of the item's unit or free text fields. Any
                    // other number falls to the blank default, just like a missing parameter.
                    case 0:
                        txt.print(item.getAb50umf(), 6);
                        break;
                    case 1:
                        txt.print(item.getAb50umv(), 6);
                        break;
                    case 2:
                        txt.print(item.getAb50umu(), 6);
                        break;
                    case 3:
                        txt.print(item.getAb50umi(), 6);
                        break;
                    case 4:
                        txt.print(item.getAb50umv(), 6);
                        break;
                    case 5:
                        txt.print(item.getAb50str0(), 6);
                        break;
                    case 6:
                        txt.print(item.getAb50str1(), 6);
                        break;
                    case 7:
                        txt.print(item.getAb50str2(), 6);
                        break;
                    case 8:
                        txt.print(item.getAb50str3(), 6);
                        break;
                    case 9:
                        txt.print(item.getAb50str4(), 6);
                        break;
                    default:
                        txt.print(StringUtils.space(6));
                        break;
                }

                // Each field reads the free value slot chosen by its parameter, rounds it to two
                // places and scales it by 100: a slot holding 12.5 prints 1250. The widths are 5,
                // 4, 5 and 13.
                txt.print(valorLivreItem(item, aliquotaIPI).round(2).multiply(100.0).longValue(), 5);
                txt.print(valorLivreItem(item, aliquotaICMS).round(2).multiply(100.0).longValue(), 4);
                txt.print(valorLivreItem(item, redBaseICMS).round(2).multiply(100.0).longValue(), 5);
                txt.print(valorLivreItem(item, baseCalcSubTrib).round(2).multiply(100.0).longValue(), 13);
                txt.newLine();
                qtde75++;

            }

        }

        // --------------------------------------------------------
        // Compõe o registro tipo 85 - Mapa Resumo da Exportação
        // --------------------------------------------------------
        if (tipo85) {

            super.setMensagem("Selecionando registros para o Tipo 85");

            // Documents with export data in the period. Each row also carries the declaration,
            // registration, shipment, country and document fields printed below.
            rs = ea01Dao.findDocComEscritFiscalByOperDataUfModeloComExportacao(di.getTime(), df.getTime(), ufDestino, aa65id, false);

            for (int i = 0; i < rs.size(); i++) {

                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                super.setMensagem("Compondo registro Tipo 85: " + i + " de " + rs.size());

                txt.print("85");
                // The declaration number goes through filtrarNumeros and is printed in 11 places
                // with fill '0'.
                txt.print(StringUtils.filtrarNumeros(rs.getString(i, "ea0125numdec")), 11, '0', true);
                // Every optional export date prints 0 in its 8-wide field when it is null, and
                // yyyyMMdd otherwise.
                txt.print(rs.getDate(i, "ea0125dtdec") == null ? 0 : fmtDia.format(rs.getDate(i, "ea0125dtdec")), 8);
                
                // Converte a natureza da exportação do cadastro
                // (iniciada em 0) para a codificação do arquivo (iniciada em 1)
                int ntExport = rs.getInteger(i, "ea0125nat");

                switch (ntExport) {
                    case 0:
                        ntExport = 1;
                        break;
                    case 1:
                        ntExport = 2;
                        break;
                    case 2:
                        ntExport = 3;
                        break;
                    case 3:
                        ntExport = 4;
                        break;
                    // Values outside 0 to 3 pass through unchanged and print as they are in the
                    // one-position field.
                    default:
                        break;
                }
                
                txt.print(ntExport, 1);
                txt.print(rs.getString(i, "ea0125numreg"), 12);
                txt.print(rs.getDate(i, "ea0125dtreg") == null ? 0 : fmtDia.format(rs.getDate(i, "ea0125dtreg")), 8);

                // Dados do embarque, quando informados
                if (rs.getString(i, "ea0125numemb") != null) {
                    txt.print(rs.getString(i, "ea0125numemb"), 16);
                    txt.print(rs.getDate(i, "ea0125dtemb") == null ? 0 : fmtDia.format(rs.getDate(i, "ea0125dtemb")), 8);
                    txt.print(rs.getInteger(i, "ea0125tipoemb"), 2);

                } else {
                    // Without a shipment number, "PROPRIO" fills the 16-wide field, the shipment
                    // date prints 0 and the shipment type prints "99".
                    txt.print("PROPRIO", 16);
                    txt.print(0, 8);
                    txt.print("99");
                }

                // aa66ibge is printed with width 4, followed by an 8-wide zero field.
                txt.print(rs.getString(i, "aa66ibge"), 4);
                txt.print(0, 8);
                txt.print(rs.getDate(i, "ea0125dtaverbdec") == null ? 0 : fmtDia.format(rs.getDate(i, "ea0125dtaverbdec")), 8);
                // The exported document closes the line: number limited by numero, issue date,
                // model and series, then 19 blanks.
                txt.print(numero(rs.getInteger(i, "ea01num")), 6);
                txt.print(fmtDia.format(rs.getDate(i, "ea01dtemis")));
                txt.print(rs.getString(i, "ab15modelo"), 2);
                txt.print(rs.getString(i, "ea01serie"), 3);
                txt.print(StringUtils.space(19));

                txt.newLine();
                qtde85++;

            }

        }

        // se não encontrou Inventário ou qualquer outro
        // registro cria registro 88 de Sem movimento
        if ((qtde50 + qtde51 + qtde53 + qtde54 + qtde55 + qtde60 + qtde61 + qtde70 + qtde71 + qtde74 + qtde75 + qtde85) == 0) {
            super.setMensagem("Compondo registro Tipo 88");
            // The sum cannot include qtde88 because nothing has been added to it yet. Both lines
            // carry the company number and a text in 34 places, then 73 blanks, and together they
            // add 2 to qtde88.
            txt.print("88");
            txt.print("SME");
            txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, '0', true);
            txt.print("Sem Movimento de Entradas", 34);
            txt.print(StringUtils.space(73));
            txt.newLine();
            qtde88++;

            txt.print("88");
            txt.print("SMS");
            txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, '0', true);
            txt.print("Sem Movimento de Saídas", 34);
            txt.print(StringUtils.space(73));
            txt.newLine();
            qtde88++;

        } else {

            // Items with an EAN are gathered only by the STITNF loop below, so EAN lines appear
            // only when tipo88STITNF is set and ufDestino is not 1 in the same run.
            Set<Ab50> ean = new HashSet();
            MultiKeyMap detalhes88 = null;

            // Documents of group 88 are queried once, with 0 in the ufDestino position, and both
            // the STES and the STITNF loops read this same result.
            ListResultSet nfs88 = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(88, di.getTime(), df.getTime(), 0, aa65id, false);

            if (tipo88STES) {

                Ab50 item = null;
                String codigo = null;

                // Totals per composed item code: quantity, ICMS ST and the value taken from
                // ea041outrasicms.
                detalhes88 = new MultiKeyMap("codigo, qtd, icmsSt, icmsOpPropria");
                super.setMensagem("Selecionando registros para o Tipo 88STITNF");

                for (int ns = 0; ns < nfs88.size(); ns++) {

                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    // Only fiscal entries whose ea04st is 1 contribute items.
                    if (nfs88.getInteger(ns, "ea04st") == 1) {

                        ListResultSet itens88 = ea041Dao.findItensByLcto(nfs88.getLong(ns, "ea04id"));

                        for (int it = 0; it < itens88.size(); it++) {
                            if (isCancelado()) {
                                throw new ThreadCanceladaException();
                            }

                            // Origin 0 resolves the item through the document items (ea011); any
                            // other origin uses the simple-return items (ea014). A missing row
                            // stops the whole file with ValidacaoException.
                            if (itens88.getInteger(it, "ea041origem") == 0) {
                                // Pega o item a partir dos itens da nota fiscal
                                Ea011 ea011 = ea011Dao.findByUniqueKey(nfs88.getLong(ns, "ea01id"), itens88.getInteger(it, "ea041seq"));
                                if (ea011 == null) {
                                    throw new ValidacaoException("A sequência " + itens88.getInteger(it, "ea041seq") + " do item no lançamento fiscal do documento " + nfs88.getInteger(ns, "ea01num") + " não foi encontrado nos itens do documento.");
                                }
                                item = ea011.getAb50();

                            } else {
                                // Pega o item a partir dos itens de retorno simples
                                Ea014 ea014 = ea014Dao.findByDocAndSequencia(nfs88.getLong(ns, "ea01id"), itens88.getInteger(it, "ea041seq"));
                                if (ea014 == null) {
                                    throw new ValidacaoException("O item de retorno de sequência " + itens88.getInteger(it, "ea041seq") + " no lançamento fiscal do documento " + nfs88.getInteger(ns, "ea01num") + " não foi encontrado nos itens do documento.");
                                }
                                item = ea014.getAb50();

                            }

                            ab50.add(item);

                            // The composed code is the map key, so items from different documents
                            // with the same code are merged into one STES line.
                            codigo = ab50Bo.comporCodigoItem(item, concatenaMpsCusto);

                            detalhes88.put(codigo, "codigo", codigo);
                            // Each value is added to the running total held for the code:
                            // quantities of 2.5 and 1.5 for the same code end as 4.0 and print
                            // 4000.
                            detalhes88.put(codigo, "qtd", detalhes88.getValorDecimal(codigo, "qtd").sum(itens88.getDecimal(it, "ea041qt")));
                            detalhes88.put(codigo, "icmsSt", detalhes88.getValorDecimal(codigo, "icmsSt").sum(itens88.getDecimal(it, "ea041icmsst")));
                            detalhes88.put(codigo, "icmsOpPropria", detalhes88.getValorDecimal(codigo, "icmsOpPropria").sum(itens88.getDecimal(it, "ea041outrasicms")));

                        }
                    }
                }

                for (Object chave : detalhes88.keySet()) {
                    txt.print("88");
                    txt.print("STES");
                    txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, '0', true);
                    // Every STES line carries df, the last day of the period, as its date.
                    txt.print(fmtDia.format(df.getTime()));
                    txt.print(detalhes88.getValorString(chave, "codigo"), 14);
                    // Quantity is rounded to three decimals and scaled by 1000; both ICMS amounts
                    // are scaled by 100 into 12 places.
                    txt.print(detalhes88.getValorDecimal(chave, "qtd").round(3).multiply(1000.0).longValue(), 13);

                    txt.print(detalhes88.getValorDecimal(chave, "icmsSt").multiply(100.0).longValue(), 12);

                    txt.print(detalhes88.getValorDecimal(chave, "icmsOpPropria").multiply(100.0).longValue(), 12);

                    // Forty-seven blanks complete the STES line.
                    txt.print(StringUtils.space(47));
                    txt.newLine();
                    qtde88++;
                }

            }

            // Compõe o registro Tipo 88 estrutura STITNF - Situação Tributária do Item
            // Registros dos Itens das Notas Fiscais de Entradas
            if (tipo88STITNF && (ufDestino != 1)) {

                super.setMensagem("Selecionando registros para o Tipo 88STITNF");

                for (int ns = 0; ns < nfs88.size(); ns++) {

                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    super.setMensagem("Compondo registro Tipo 88STITNF: " + ns + " de " + nfs88.size());

                    // As in STES, only entries whose ea04st is 1 give lines.
                    if (nfs88.getInteger(ns, "ea04st") == 1) {

                        ListResultSet itens88 = ea041Dao.findItensByLcto(nfs88.getLong(ns, "ea04id"));

                        // Recupera os itens do lançamento do item fiscal
                        for (int it = 0; it < itens88.size(); it++) {

                            if (isCancelado()) {
                                throw new ThreadCanceladaException();
                            }

                            // The counterpart's registration number follows numInscricao's rules,
                            // so an "EX" UF prints null with fill '0'.
                            aux = numInscricao(nfs88.getString(ns, "aa60uf"), nfs88.getString(ns, "ea012ni"));

                            // Pega o item do item no lançamento fiscal
                            Ea011 ea011 = ea011Dao.findByUniqueKey(nfs88.getLong(ns, "ea01id"), itens88.getInteger(it, "ea041seq"));
                            // Here the item is always taken from ea011 by document id and
                            // sequence; a missing row stops the file with ValidacaoException.
                            if (ea011 == null) {
                                throw new ValidacaoException("O item de sequência " + itens88.getInteger(it, "ea041seq") + " no lançamento fiscal do documento " + nfs88.getInteger(ns, "ea01num") + " não foi encontrado nos itens do documento.");
                            }

                            // Items that have an EAN are collected for the 88EAN lines, and the
                            // set keeps one entry per item.
                            if (ea011.getAb50().getAb50ean() != null) {
                                ean.add(ea011.getAb50());
                            }

                            txt.print("88");
                            txt.print("STITNF");
                            txt.print(aux, 14, '0', true);
                            txt.print(nfs88.getString(ns, "ab15modelo"), 2);
                            txt.print(nfs88.getString(ns, "ea01serie"), 3);
                            txt.print(numero(nfs88.getInteger(ns, "ea01num")), 6);
                            txt.print(nfs88.getString(ns, "ab13codigo"), 4, '0', true);

                            // The ICMS CST code comes from the item's ab19 record, with width 3
                            // and fill '0'; it is null when the item has none.
                            txt.print(ea011.getAb19ByEa011csticms() == null ? null : ea011.getAb19ByEa011csticms().getAb19codigo(), 3, '0', true);
                            txt.print(itens88.getInteger(it, "ea041seq"), 3);
                            // Data do lançamento de entrada do documento
                            txt.print(fmtDia.format(nfs88.getDate(ns, "ea04data")));
                            txt.print(ab50Bo.comporCodigoItem(ea011.getAb50(), concatenaMpsCusto), 14);
                            // The quantity follows the same round(3) and times-1000 rule as record
                            // 54, in 11 places.
                            txt.print(itens88.getDecimal(it, "ea041qt").round(3).multiply(1000.0).longValue(), 11);
                            txt.print(itens88.getDecimal(it, "ea041vlrcontabil").multiply(100.0).longValue(), 12);
                            txt.print(itens88.getDecimal(it, "ea041desconto").multiply(100.0).longValue(), 12);
                            txt.print(itens88.getDecimal(it, "ea041bcicms").multiply(100.0).longValue(), 12);
                            txt.print(itens88.getDecimal(it, "ea041bcicmsst").multiply(100.0).longValue(), 12);
                            // Two rates follow, ICMS ST first and then ICMS, each scaled by 100
                            // into 4 places, and then the IPI amount.
                            txt.print(itens88.getDecimal(it, "ea041txicmsst").multiply(100.0).longValue(), 4);
                            txt.print(itens88.getDecimal(it, "ea041txicms").multiply(100.0).longValue(), 4);
                            txt.print(itens88.getDecimal(it, "ea041ipi").multiply(100.0).longValue(), 12);
                            txt.newLine();
                            qtde88++;

                        }

                    }

                }

            }

            // Needs both the flag and at least one item with an EAN from the STITNF loop.
            if (tipo88EAN && (ean != null) && (ean.size() > 0)) {

                super.setMensagem("Compondo registro Tipo 88EAN");

                for (Iterator i = ean.iterator(); i.hasNext();) {

                    Ab50 item = (Ab50) i.next();

                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    txt.print("88");
                    txt.print("EAN");
                    // The first field is the length of the EAN itself: a 13-character EAN prints
                    // "13" in 2 places.
                    txt.print(item.getAb50ean().length(), 2);
                    txt.print(ab50Bo.comporCodigoItem(item, concatenaMpsCusto), 14);
                    txt.print(item.getAa50().getAa50descr(), 53);
                    // The unit printed is always getAb50umv, whatever SINT75UMC selects for record
                    // 75.
                    txt.print(item.getAb50umv(), 6);
                    // The EAN is printed in 14 places, then 32 blanks.
                    txt.print(item.getAb50ean(), 14);
                    txt.print(StringUtils.space(32));
                    txt.newLine();
                    qtde88++;

                }

            }

        }

        super.setMensagem("Compondo registro Tipo 90");
        // Compõe o registro Tipo 90 - Identificação do Totalizador Geral
        // Variável que conterá as quantidades de registros separadas
        StringBuilder txStr = new StringBuilder("");

        // Verifica em ordem os tipos com contador
        if (qtde50 > 0) {
            // The count is adjusted to eight places with '0' and follows the type code. Each
            // present type adds ten characters, which is what comporRegistro90 splits on.
            txStr.append("50" + StringUtils.ajustarCampo(qtde50, 8, '0', true));
        }

        if (qtde51 > 0) {
            txStr.append("51" + StringUtils.ajustarCampo(qtde51, 8, '0', true));
        }

        if (qtde53 > 0) {
            txStr.append("53" + StringUtils.ajustarCampo(qtde53, 8, '0', true));
        }

        if (qtde54 > 0) {
            txStr.append("54" + StringUtils.ajustarCampo(qtde54, 8, '0', true));
        }

        if (qtde55 > 0) {
            txStr.append("55" + StringUtils.ajustarCampo(qtde55, 8, '0', true));
        }

        if (qtde60 > 0) {
            txStr.append("60" + StringUtils.ajustarCampo(qtde60, 8, '0', true));
        }

        if (qtde61 > 0) {
            txStr.append("61" + StringUtils.ajustarCampo(qtde61, 8, '0', true));
        }

        if (qtde70 > 0) {
            txStr.append("70" + StringUtils.ajustarCampo(qtde70, 8, '0', true));
        }

        if (qtde71 > 0) {
            txStr.append("71" + StringUtils.ajustarCampo(qtde71, 8, '0', true));
        }

        if (qtde74 > 0) {
            txStr.append("74" + StringUtils.ajustarCampo(qtde74, 8, '0', true));
        }

        if (qtde75 > 0) {
            txStr.append("75" + StringUtils.ajustarCampo(qtde75, 8, '0', true));
        }

        if (qtde85 > 0) {
            txStr.append("85" + StringUtils.ajustarCampo(qtde85, 8, '0', true));
        }

        if (qtde88 > 0) {
            txStr.append("88" + StringUtils.ajustarCampo(qtde88, 8, '0', true));
        }

        // Atualiza o contador de registros tipo 90
        qtde50 = qtde50 + qtde51 + qtde53 + qtde54 + qtde55 + qtde60 + qtde61 + qtde70 + qtde71 + qtde74 + qtde75 + qtde85 + qtde88 + 2;

        // Compõe o registro tipo 90 apenas se houver dados a serem
        // compostos
        if (txStr.toString().length() > 0) {
            // qtde50 now holds the grand total: every counted line plus 2 for records 10 and 11.
            // comporRegistro90 then adds its own 90 lines. For example, 3 type-50 lines and 4
            // type-75 lines give 9 here and 10 after one 90 line.
            comporRegistro90(txt, aa65, txStr.toString(), qtde50);
        }

    }

    /**
     * Writes record 90. Its count field holds up to 90 characters, which is nine type/count pairs.
     * Summaries longer than 85 characters leave no room for the total and are split across two
     * lines, and the last field of every line is the number
     * of 90 lines. The "99" total goes only on the final line.
     */
    private void comporRegistro90(TextFile txt, Aa65 aa65, String aux2, Integer idx) {

        // Divide o conteudo em um registro caso o tamanho seja superior a 85
        if (aux2.length() > 85) {

            // ==========================================================
            // Compõe o Tipo 90 para a quantidade de dados possíveis
            // ==========================================================
            txt.print("90");
            txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, '0', true);
            txt.print(inscrEstadual(aa65.getAa65ie()), 14);
            // The first line takes exactly the first nine pairs, 90 characters, in a 95-wide
            // field.
            String aux3 = aux2.substring(0, 90);
            txt.print(aux3, 95);
            // "2" is the number of type 90 lines when the summary is split.
            txt.print("2");
            txt.newLine();

            // The two 90 lines are added before the total is printed, so the total counts both of
            // them.
            idx += 2; // Acrescenta o número de registros tipo 90

            // ==================================================================
            // Compõe o Tipo 90 com o restante dos dados e o registro tipo 99
            // ==================================================================
            txt.print("90");
            txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, '0', true);
            txt.print(inscrEstadual(aa65.getAa65ie()), 14);
            // The rest of the summary goes on the second line. With ten types present, 100
            // characters, the remainder is a single 10-character pair.
            aux3 = aux2.substring(90);

            // The "99" marker and the total, adjusted to 8 places, follow the remaining pairs in
            // the same 95-wide field.
            txt.print(aux3 + "99" + StringUtils.ajustarCampo(idx, 8), 95);
            txt.print("2");
            txt.newLine();

        } else { // Compõe o Tipo 90 somente com os dados já que o tamanho é menor ou
            // igual a 85

            idx++; // Acrescenta o número de registros tipo 90

            // Up to eight pairs, 80 characters, plus "99" and eight total digits make at most 90
            // characters, which fits the 95-wide field.
            txt.print("90");
            txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, '0', true);
            txt.print(inscrEstadual(aa65.getAa65ie()), 14);

            txt.print(aux2 + "99" + StringUtils.ajustarCampo(idx, 8), 95);
            // "1" is the number of type 90 lines in the unsplit case.
            txt.print("1");
            txt.newLine();

        }

    }

    /**
     * Maps a slot number to the item's free value of that index: 0 gives getAb50vlr0 and 19 gives
     * getAb50vlr19. A null number, or any value outside 0 to 19 such as the 99 default from
     * layout, gives a zero Decimal. A slot's own value is returned as the item holds it.
     */
    private Decimal valorLivreItem(Ab50 item, Integer i) {

        if (i == null) {
            return new Decimal(0);
        }

        switch (i) {
            case 0:
                return item.getAb50vlr0();
            case 1:
                return item.getAb50vlr1();
            case 2:
                return item.getAb50vlr2();
            case 3:
                return item.getAb50vlr3();
            case 4:
                return item.getAb50vlr4();
            case 5:
                return item.getAb50vlr5();
            case 6:
                return item.getAb50vlr6();
            case 7:
                return item.getAb50vlr7();
            case 8:
                return item.getAb50vlr8();
            case 9:
                return item.getAb50vlr9();
            case 10:
                return item.getAb50vlr10();
            case 11:
                return item.getAb50vlr11();
            case 12:
                return item.getAb50vlr12();
            case 13:
                return item.getAb50vlr13();
            case 14:
                return item.getAb50vlr14();
            case 15:
                return item.getAb50vlr15();
            case 16:
                return item.getAb50vlr16();
            case 17:
                return item.getAb50vlr17();
            case 18:
                return item.getAb50vlr18();
            case 19:
                return item.getAb50vlr19();
            default:
                return new Decimal(0);
        }

    }

    /**
     * Fills dadosTipo_54 with one entry per fiscal item of the group 54 documents that have no
     * cancellation date, and adds each resolved item to the ab50 set. Nonzero accessory expenses
     * are first gathered in a separate map by comporDespesaAcessoria.
     * comporRegistro54_DespesaAcessoria then copies them into dadosTipo_54 under item-style keys,
     * so that the caller prints both kinds of entry in one sorted pass.
     */
    private void comporRegistro54(MultiKeyMap dadosTipo_54, Date dataInicio, Date dataFim, int ufDestino, List<Long> aa65id, boolean exibirNulas, Set<Ab50> ab50, Ab50BO ab50Bo, boolean concatenaMpsCusto) throws ThreadCanceladaException {

        ListResultSet rs = null;
        ListResultSet itens3 = null;

        String chave = null;

        // At least three integer digits, so sequence 7 formats as "007" and keys with one- and
        // two-digit sequences sort in sequence order.
        NumberFormat formatador = NumberFormat.getIntegerInstance();
        formatador.setMinimumIntegerDigits(3);

        super.setMensagem("Selecionando registros para o Tipo 54");
        // Document rows for group 54; exibirNulas is passed straight to the query.
        rs = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(54, dataInicio, dataFim, ufDestino, aa65id, exibirNulas);

        // With no documents, neither map is filled and no accessory entries are merged.
        if ((rs != null) && (rs.size() > 0)) {

            Ab50 item = null;

            // Accessory expense entries, keyed by counterpart, model, series, number and expense
            // code. Unlike item entries, they also store ea01id and ea04id so the merge can
            // rebuild a key.
            MultiKeyMap detalhesDoc54Acessoria = new MultiKeyMap("ea01id, ea04id, ea012ni, ab15modelo, ea01serie, ea01num, ab13codigo, ea041seq, cst, ab50codigo, "
                    + "qt, valor, ea041desconto, ea041bcicms, ea041bcicmsst, ea041ipi, ea041txicms");

            for (int r54 = 0; r54 < rs.size(); r54++) {
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                super.setMensagem("Compondo registro Tipo 54: " + r54 + " de " + rs.size());

                // Documents with a cancellation date contribute neither items nor accessory
                // expenses.
                if (rs.getDate(r54, "ea01cancdata") == null) {
                    // The counterpart number follows numInscricao's rules and is computed once per
                    // document for all of its entries.
                    String codigoDestinatario = numInscricao(rs.getString(r54, "aa60uf"), rs.getString(r54, "ea012ni"));
                    // Recupera do lançamento fiscal os itens do documento fiscal
                    itens3 = ea041Dao.findItensByLcto(rs.getLong(r54, "ea04id"));

                    // Recupera os itens do lançamento do item fiscal
                    for (int it = 0; it < itens3.size(); it++) {
                        if (isCancelado()) {
                            throw new ThreadCanceladaException();
                        }

                        // The key joins document id, the three-digit sequence and the fiscal entry
                        // id: document 1234, sequence 7 and entry 5678 give "1234/007/5678".
                        // Including the entry id keeps the same sequence in two fiscal entries of
                        // one document apart.
                        chave = rs.getLong(r54, "ea01id") + "/" + formatador.format(itens3.getInteger(it, "ea041seq")) + "/" + rs.getLong(r54, "ea04id");
                        dadosTipo_54.put(chave, "ea012ni", codigoDestinatario);
                        dadosTipo_54.put(chave, "ab15modelo", rs.getString(r54, "ab15modelo"));
                        dadosTipo_54.put(chave, "ea01serie", rs.getString(r54, "ea01serie"));
                        dadosTipo_54.put(chave, "ea01num", numero(rs.getInteger(r54, "ea01num")));
                        dadosTipo_54.put(chave, "ab13codigo", rs.getString(r54, "ab13codigo"));
                        dadosTipo_54.put(chave, "ea041seq", itens3.getInteger(it, "ea041seq"));
                        dadosTipo_54.put(chave, "ea041desconto", itens3.getDecimal(it, "ea041desconto"));
                        dadosTipo_54.put(chave, "ea041bcicms", itens3.getDecimal(it, "ea041bcicms"));
                        dadosTipo_54.put(chave, "ea041bcicmsst", itens3.getDecimal(it, "ea041bcicmsst"));
                        dadosTipo_54.put(chave, "ea041ipi", itens3.getDecimal(it, "ea041ipi"));
                        dadosTipo_54.put(chave, "ea041txicms", itens3.getDecimal(it, "ea041txicms"));

                        // Origin 0 reads the document item (ea011), taking quantity and value from
                        // the fiscal item. Any other origin reads the simple-return item (ea014),
                        // taking quantity and total from it. A missing row in either case stops
                        // the file.
                        if (itens3.getInteger(it, "ea041origem") == 0) {
                            // Pega o item a partir dos itens da nota fiscal
                            Ea011 ea011 = ea011Dao.findByUniqueKey(rs.getLong(r54, "ea01id"), itens3.getInteger(it, "ea041seq"));
                            if (ea011 == null) {
                                throw new ValidacaoException("A sequência " + itens3.getInteger(it, "ea041seq") + " do item no lançamento fiscal do documento " + rs.getInteger(r54, "ea01num") + " não foi encontrado nos itens do documento.");
                            }

                            item = ea011.getAb50();

                            dadosTipo_54.put(chave, "cst", ea011.getAb19ByEa011csticms() == null ? null : ea011.getAb19ByEa011csticms().getAb19codigo());
                            dadosTipo_54.put(chave, "ab50codigo", ab50Bo.comporCodigoItem(item, concatenaMpsCusto));
                            dadosTipo_54.put(chave, "qt", itens3.getDecimal(it, "ea041qt"));
                            dadosTipo_54.put(chave, "valor", itens3.getDecimal(it, "ea041valor"));
                            ab50.add(ea011.getAb50());

                        } else {
                            // Pega o item a partir dos itens de retorno simples
                            Ea014 ea014 = ea014Dao.findByDocAndSequencia(rs.getLong(r54, "ea01id"), itens3.getInteger(it, "ea041seq"));
                            if (ea014 == null) {
                                throw new ValidacaoException("O item de retorno de sequência " + itens3.getInteger(it, "ea041seq") + " no lançamento fiscal do documento " + rs.getInteger(r54, "ea01num") + " não foi encontrado nos itens do documento.");
                            }

                            item = ea014.getAb50();

                            dadosTipo_54.put(chave, "cst", ea014.getAb19ByEa014csticms() == null ? null : ea014.getAb19ByEa014csticms().getAb19codigo());
                            dadosTipo_54.put(chave, "ab50codigo", ab50Bo.comporCodigoItem(item, concatenaMpsCusto));
                            dadosTipo_54.put(chave, "qt", ea014.getEa014qt());
                            dadosTipo_54.put(chave, "valor", ea014.getEa014total());
                            ab50.add(ea014.getAb50());

                        }

                    }
                    // Se for preenchido despesas acessórias, guarda na coleção os dados para gerar
                    // o registro 54 da despesa
                    if (rs.getDecimal(r54, "ea04item991").compareTo(0.0) != 0) {
                        // Each nonzero expense among codes 991, 992, 993, 997, 998 and 999 becomes
                        // its own accessory entry. Record 53 sums only 991, 992 and 999.
                        comporDespesaAcessoria(detalhesDoc54Acessoria, rs.getLong(r54, "ea01id"), rs.getLong(r54, "ea04id"), codigoDestinatario, rs.getString(r54, "ab15modelo"), rs.getString(r54, "ea01serie"), rs.getInteger(r54, "ea01num"), rs.getString(r54, "ab13codigo"), "991", rs.getDecimal(r54, "ea04item991"));
                    }
                    if (rs.getDecimal(r54, "ea04item992").compareTo(0.0) != 0) {
                        comporDespesaAcessoria(detalhesDoc54Acessoria, rs.getLong(r54, "ea01id"), rs.getLong(r54, "ea04id"), codigoDestinatario, rs.getString(r54, "ab15modelo"), rs.getString(r54, "ea01serie"), rs.getInteger(r54, "ea01num"), rs.getString(r54, "ab13codigo"), "992", rs.getDecimal(r54, "ea04item992"));
                    }
                    if (rs.getDecimal(r54, "ea04item993").compareTo(0.0) != 0) {
                        comporDespesaAcessoria(detalhesDoc54Acessoria, rs.getLong(r54, "ea01id"), rs.getLong(r54, "ea04id"), codigoDestinatario, rs.getString(r54, "ab15modelo"), rs.getString(r54, "ea01serie"), rs.getInteger(r54, "ea01num"), rs.getString(r54, "ab13codigo"), "993", rs.getDecimal(r54, "ea04item993"));
                    }
                    if (rs.getDecimal(r54, "ea04item997").compareTo(0.0) != 0) {
                        comporDespesaAcessoria(detalhesDoc54Acessoria, rs.getLong(r54, "ea01id"), rs.getLong(r54, "ea04id"), codigoDestinatario, rs.getString(r54, "ab15modelo"), rs.getString(r54, "ea01serie"), rs.getInteger(r54, "ea01num"), rs.getString(r54, "ab13codigo"), "997", rs.getDecimal(r54, "ea04item997"));
                    }
                    if (rs.getDecimal(r54, "ea04item998").compareTo(0.0) != 0) {
                        comporDespesaAcessoria(detalhesDoc54Acessoria, rs.getLong(r54, "ea01id"), rs.getLong(r54, "ea04id"), codigoDestinatario, rs.getString(r54, "ab15modelo"), rs.getString(r54, "ea01serie"), rs.getInteger(r54, "ea01num"), rs.getString(r54, "ab13codigo"), "998", rs.getDecimal(r54, "ea04item998"));
                    }
                    if (rs.getDecimal(r54, "ea04item999").compareTo(0.0) != 0) {
                        comporDespesaAcessoria(detalhesDoc54Acessoria, rs.getLong(r54, "ea01id"), rs.getLong(r54, "ea04id"), codigoDestinatario, rs.getString(r54, "ab15modelo"), rs.getString(r54, "ea01serie"), rs.getInteger(r54, "ea01num"), rs.getString(r54, "ab13codigo"), "999", rs.getDecimal(r54, "ea04item999"));
                    }

                }

            }

            // Runs once after all documents, merging every accessory entry into dadosTipo_54.
            comporRegistro54_DespesaAcessoria(detalhesDoc54Acessoria, dadosTipo_54);

        }

    }

    /**
     * Adds or updates the accessory entry for one expense code of one document. Because the key
     * leaves out the document and entry ids, two fiscal entries of the same document with the same
     * code share one entry. Their values add up in ea041desconto, and the ids stored are those of
     * the last call. Every other numeric column is zero and the CST and item code are null.
     */
    private void comporDespesaAcessoria(MultiKeyMap res54DespAcess, Long id, Long ea04id, String codigoDestinatario, String modelo, String serie, Integer num, String codigo, String item, Decimal valorItem) {

        // Key example: counterpart number, model, series, number and code joined with "/", such as
        // "<ni>/55/1/321/991".
        String chave = codigoDestinatario + "/" + modelo + "/" + serie + "/" + num + "/" + item;
        res54DespAcess.put(chave, "ea01id", id);
        res54DespAcess.put(chave, "ea04id", ea04id);
        res54DespAcess.put(chave, "ea012ni", codigoDestinatario);
        res54DespAcess.put(chave, "ab15modelo", modelo);
        res54DespAcess.put(chave, "ea01serie", serie);
        // The number is stored after numero, so it is limited to six digits like the item entries.
        res54DespAcess.put(chave, "ea01num", numero(num));
        res54DespAcess.put(chave, "ab13codigo", codigo);
        res54DespAcess.put(chave, "cst", null);
        // The expense code string, such as "991", is stored in the sequence column and later
        // appears in the printed sequence field.
        res54DespAcess.put(chave, "ea041seq", item);
        res54DespAcess.put(chave, "ab50codigo", null);
        res54DespAcess.put(chave, "qt", new Decimal(0));
        res54DespAcess.put(chave, "valor", new Decimal(0));
        // Adds valorItem to whatever the map already holds under this key, so repeated calls for
        // the same key accumulate.
        res54DespAcess.put(chave, "ea041desconto", res54DespAcess.getValorDecimal(chave, "ea041desconto").sum(valorItem));
        res54DespAcess.put(chave, "ea041bcicms", new Decimal(0));
        res54DespAcess.put(chave, "ea041bcicmsst", new Decimal(0));
        res54DespAcess.put(chave, "ea041ipi", new Decimal(0));
        res54DespAcess.put(chave, "ea041txicms", new Decimal(0));

    }

    /**
     * At the call site, res54 receives the accessory map and res54DespAcess receives the main type
     * 54 map. Each accessory entry is therefore copied into the main map under a key in the same
     * shape as item keys, so it sorts with its document's items.
     */
    private void comporRegistro54_DespesaAcessoria(MultiKeyMap res54, MultiKeyMap res54DespAcess) {

        String chave = null;

        NumberFormat formatador = NumberFormat.getIntegerInstance();
        formatador.setMinimumIntegerDigits(3);

        for (Object x : res54.keySet()) {
            // The key rebuilt from ea01id, the formatted expense code and ea04id matches the item
            // key layout: expense 991 of entry 5678 in document 1234 gives "1234/991/5678", which
            // sorts after that entry's items with lower sequences.
            chave = res54.getValorLong(x, "ea01id") + "/" + formatador.format(res54.getValorInteger(x, "ea041seq")) + "/" + res54.getValorLong(x, "ea04id");

            res54DespAcess.put(chave, "ea012ni", res54.getValorString(x, "ea012ni"));
            res54DespAcess.put(chave, "ab15modelo", res54.getValorString(x, "ab15modelo"));
            res54DespAcess.put(chave, "ea01serie", res54.getValorString(x, "ea01serie"));
            res54DespAcess.put(chave, "ea01num", res54.getValorInteger(x, "ea01num"));
            res54DespAcess.put(chave, "ab13codigo", res54.getValorString(x, "ab13codigo"));
            res54DespAcess.put(chave, "cst", res54.getValorString(x, "cst"));
            res54DespAcess.put(chave, "ea041seq", res54.getValorInteger(x, "ea041seq"));
            res54DespAcess.put(chave, "ab50codigo", res54.getValorString(x, "ab50codigo"));
            res54DespAcess.put(chave, "qt", res54.getValorDecimal(x, "qt"));
            res54DespAcess.put(chave, "valor", res54.getValorDecimal(x, "valor"));
            res54DespAcess.put(chave, "ea041desconto", res54.getValorDecimal(x, "ea041desconto"));
            res54DespAcess.put(chave, "ea041bcicms", res54.getValorDecimal(x, "ea041bcicms"));
            res54DespAcess.put(chave, "ea041bcicmsst", res54.getValorDecimal(x, "ea041bcicmsst"));
            res54DespAcess.put(chave, "ea041ipi", res54.getValorDecimal(x, "ea041ipi"));
            res54DespAcess.put(chave, "ea041txicms", res54.getValorDecimal(x, "ea041txicms"));

        }

    }

    /**
     * Returns null for the foreign UF "EX", so foreign counterparts print no registration number.
     * For any other UF, or a null UF, it returns the number passed through filtrarNumeros.
     */
    private String numInscricao(String uf, String inscricao) {
        if (uf == null) {
            return StringUtils.filtrarNumeros(inscricao);

        } else {
            return (uf.equals("EX") ? null : StringUtils.filtrarNumeros(inscricao));

        }

    }

    /**
     * A null value, or "ISENTO" or "ISENTA" in any letter case, gives "ISENTO". Any other value is
     * passed through filtrarNumeros.
     */
    private String inscrEstadual(String ie) {
        String result = null;
        if (ie != null) {
            if (ie.equalsIgnoreCase("ISENTO") || ie.equalsIgnoreCase("ISENTA")) {
                result = "ISENTO";
            } else {
                result = StringUtils.filtrarNumeros(ie);
            }
        } else {
            result = "ISENTO";
        }
        return result;
    }

    /**
     * Numbers above 999999 keep only their last six digits, so 1234567 becomes 234567. Smaller
     * values, including negative ones, are returned unchanged.
     */
    private static Integer numero(Integer numero) {
        if (numero > 999999) {
            int x = numero.toString().length();
            return Integer.parseInt(numero.toString().substring(x - 6, x));
        }
        return numero;
    }

}
