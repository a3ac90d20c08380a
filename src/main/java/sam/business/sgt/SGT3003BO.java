/*
 * Writes a fixed-width Sintegra text file for the active company over whole months, one line per
 * record, opening with types 10 and 11 and closing with the type 90 trailer. gerarSintegraRJ
 * checks the target directory and widens the period to full months. It then reads numeric settings
 * through Ab01DAO and emits each record type whose flag is set, in a fixed order, counting the
 * lines of each type. Types 54, 61 and 74 also collect Ab50 items into one shared set, and that
 * set later drives the type 75 lines, so those blocks must run before type 75. comporRegistro54
 * and its helpers gather type 54 lines in MultiKeyMaps keyed by text so they can be sorted before
 * printing, and comporRegistro90 writes the trailer from the counts.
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
 * Runs as a ProcessoMultitec: progress text goes through setMensagem, cancellation is polled
 * through isCancelado before each record is written, and the active company comes from
 * getVariaveisDoSistema. The DAO fields below are filled once per instance from RootDAO.factory
 * and shared by all methods; everything else a run needs is kept in locals and parameters.
 */
public class SGT3003BO extends ProcessoMultitec
{

    /**
     * Used only by type 55, to find the company's own registration in the destination state of
     * each authorization.
     */
    private Aa653DAO          aa653Dao  = RootDAO.factory.getAa653DAO();

    private Ab01DAO           ab01Dao   = RootDAO.factory.getAb01DAO();

    /**
     * Turns ea01sitdoc into the one-character code from getAb12sintegra for types 50, 51, 53 and
     * 70.
     */
    private Ab12DAO           ab12Dao   = RootDAO.factory.getAb12DAO();

    /**
     * Loads the Ab50 rows named by the type 61 summary lines so they can feed type 75.
     */
    private Ab50DAO           ab50Dao   = RootDAO.factory.getAb50DAO();

    private Ea01DAO           ea01Dao   = RootDAO.factory.getEa01DAO();

    /**
     * Supplies the item rows of each type 54 document through findItensByLcto.
     */
    private Ea041DAO          ea041Dao  = RootDAO.factory.getEa041DAO();

    /**
     * Reads the type 60 reduction rows; the totalizer lines under each one come from ea301Dao.
     */
    private Ea30DAO           ea30Dao   = RootDAO.factory.getEa30DAO();

    private Ea301DAO          ea301Dao  = RootDAO.factory.getEa301DAO();

    private Ee10DAO           ee10Dao   = RootDAO.factory.getEe10DAO();

    /**
     * Reads the inventory rows that become type 74 lines.
     */
    private Bc21DAO           bc21Dao   = RootDAO.factory.getBc21DAO();

    /**
     * Items with ea041origem 0 are looked up here, all other origins through ea014Dao.
     */
    private Ea011DAO          ea011Dao  = RootDAO.factory.getEa011DAO();

    private Ea014DAO          ea014Dao  = RootDAO.factory.getEa014DAO();

    /**
     * Builds the whole file in a single pass. tipo and ids go unchanged to the ea01Dao queries for
     * types 50, 51, 53, 54, 70, 71 and 85, while type 61 passes 1 in place of tipo. nome and cod
     * end the type 10 line. Each registroNN flag switches one record type on. Type 75 has no flag
     * and is written whenever types 54, 61 or 74 collected items. ValidacaoException reports
     * missing input or settings and ThreadCanceladaException a cancel; in every case the file is
     * closed.
     */
    public void gerarSintegraRJ(String diretorio, String nomeArq, List<Long> ids, Date dtIni, Date dtFim, String cod, String nome,
                                int tipo, boolean registro50, boolean registro51, boolean registro53, boolean registro54,
                                boolean registro55, boolean registro60, boolean registro61, boolean registro70, boolean registro71,
                                boolean registro74, boolean registro85) throws ThreadCanceladaException, Exception, ValidacaoException
    {

        try
        {
            // The name and the directory are checked before any File is built, so null input fails
            // with a message instead of inside the File constructor.
            if (nomeArq == null)
                throw new ValidacaoException("Necessário informar o nome do arquivo.");

            if (diretorio == null)
                throw new ValidacaoException("É necessário informar o diretório.");

            // Both checks must pass: a path that names a plain file, or nothing at all, is
            // rejected before anything is opened.
            File file = new File(diretorio);
            if (!file.isDirectory())
                throw new ValidacaoException("Diretório informado não é um diretório válido.");

            if (!file.exists())
                throw new ValidacaoException("Diretório inexistente.");

            String nomeLocal = "";
            // The name is upper-cased and given a .txt suffix, so nomeArq sint in directory d
            // gives d, the separator and SINT.txt.
            nomeLocal = diretorio + File.separator + nomeArq.toUpperCase() + ".txt";

            // The writer opened here is closed only by the finally block below, which also runs on
            // validation failures, cancellation and DAO errors.
            TextFile arq = new TextFile(nomeLocal, true, "", TextFile.TipoArquivo.ESCRITA);

            try
            {

                // Ab50 items gathered by types 54, 61 and 74. Being a set, an item met several
                // times yields one type 75 line, as judged by Ab50's own equality.
                Set itens = new HashSet();
                // format gives the eight-character dates used by almost every record; sdfMesAno
                // gives the six-character month and year of type 55.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat sdfMesAno = new SimpleDateFormat("MMyyyy");
                // The company read here supplies types 10, 11, 55, 71 and 90.
                Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();

                // The period is widened to whole months. A dtIni on day 15 becomes day 1 of its
                // month, and a dtFim in a 30-day month becomes day 30 of its month. The time of
                // day is kept from the input. Every query and the dates in types 10, 74 and 75 use
                // these widened bounds, never dtIni and dtFim directly.
                Calendar data = new GregorianCalendar();
                data.setTime(dtIni);
                data.set(Calendar.DAY_OF_MONTH, 1);

                Calendar data2 = new GregorianCalendar();
                data2.setTime(dtFim);
                data2.set(Calendar.DAY_OF_MONTH, data2.getActualMaximum(Calendar.DAY_OF_MONTH));

                Decimal decimal;
                Integer campoVendaBruta = null;
                Integer campoTotalAcum = null;
                Integer campoDocCobreCT = null;

                // The type 60 settings are required only when type 60 is requested. They are read
                // before any record is printed, so a missing one aborts the run and the finally
                // block closes the file. Each setting is a column number: a value of 3 later
                // selects column ea30vlr3 of the reduction rows.
                if (registro60)
                {
                    decimal = ab01Dao.findOneDecimalByCcp("CAMPOVENDABRUTA", "CAS");
                    if (decimal == null)
                        throw new ValidacaoException(
                                                     "Necessário informar o parâmetro 'CAMPOVENDABRUTA' no cadastro de Parâmetros Gerais do SAM.");
                    else
                        campoVendaBruta = decimal.intValue();

                    decimal = ab01Dao.findOneDecimalByCcp("CAMPOTOTALACUM", "CAS");
                    if (decimal == null)
                        throw new ValidacaoException(
                                                     "Necessário informar o parâmetro 'CAMPOTOTALACUM' no cadastro de Parâmetros Gerais do SAM.");
                    else
                        campoTotalAcum = decimal.intValue();
                }

                // Type 71 needs CAMPODOCTOTAL, which is handed to findDocumentoCobreCT for every
                // type 71 document.
                if (registro71)
                {
                    decimal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
                    if (decimal == null)
                        throw new ValidacaoException(
                                                     "Necessário informar o parâmetro 'CAMPODOCTOTAL' no cadastro de Parâmetros Gerais do SAM.");
                    else
                        campoDocCobreCT = decimal.intValue();
                }

                // The type 75 settings are optional. An unset SINT75UMC becomes null and selects
                // blank units. Each value setting falls back to 99, which matches no case in
                // valorLivreItem and so prints zero.
                decimal = ab01Dao.findOneDecimalByCcp("SINT75UMC", "SGT");
                Integer umc = decimal == null ? null : decimal.intValue();

                decimal = ab01Dao.findOneDecimalByCcp("SINT75TXIPI", "SGT");
                int txipi = decimal == null ? 99 : decimal.intValue();

                decimal = ab01Dao.findOneDecimalByCcp("SINT75TXICMS", "SGT");
                int txicms = decimal == null ? 99 : decimal.intValue();

                decimal = ab01Dao.findOneDecimalByCcp("SINT75REDICMS", "SGT");
                int vlrredbcicms = decimal == null ? 99 : decimal.intValue();

                decimal = ab01Dao.findOneDecimalByCcp("SINT75BCICMSST", "SGT");
                int vlrbcicmsst = decimal == null ? 99 : decimal.intValue();

                // Any nonzero CONCATENARMPS turns on concatenation in Ab50BO.comporCodigoItem for
                // the item codes of types 54, 61, 74 and 75; an absent or zero setting leaves it
                // off.
                boolean concatenarMPS = false;
                decimal = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
                if (decimal != null)
                    concatenarMPS = decimal.intValue() == 0 ? false : true;

                // One Ab50BO builds every item code in this run.
                Ab50BO ab50BO = ProcessoMultitec.factory.getAb50BO();

                // One counter per record type. The type 90 trailer lists each nonzero counter and
                // adds them all into its overall line total.
                Integer cont50 = 0;
                Integer cont51 = 0;
                Integer cont53 = 0;
                Integer cont54 = 0;
                Integer cont55 = 0;
                Integer cont60 = 0;
                Integer cont61 = 0;
                Integer cont70 = 0;
                Integer cont71 = 0;
                Integer cont74 = 0;
                Integer cont75 = 0;
                Integer cont85 = 0;

                // ****** REGISTRO TIPO 10 ****** REGISTRO TIPO 10 ****** REGISTRO TIPO 10 ******
                setMensagem("Compondo registro Tipo 10");

                // Type 10 prints the widened period bounds and ends with nome and cod, which are
                // printed with no width given.
                arq.print("10");
                arq.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
                arq.print(inscrEstadual(empresa.getAa65ie()), 14);
                arq.print(empresa.getAa65rs(), 35);
                arq.print(empresa.getAa601ByAa65municipio() == null ? null : empresa.getAa601ByAa65municipio().getAa601nome(), 30);
                arq.print(empresa.getAa601ByAa65municipio() == null ? null : empresa.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
                // The fax is the DDD plus the number when both exist, the number alone when the
                // DDD is null, and null when there is no number; the result is fit to 10
                // characters. Type 11 builds the phone the same way into 12 characters padded with
                // '0'.
                arq.print(empresa.getAa65fax() == null ? null : empresa.getAa65dddfax() == null ? empresa.getAa65fax() : empresa.getAa65dddfax()
                        + empresa.getAa65fax(), 10);
                arq.print(format.format(data.getTime()));
                arq.print(format.format(data2.getTime()));
                arq.print("3"); // Código da finalidade
                arq.print(nome);
                arq.print(cod);

                arq.newLine();

                // ****** REGISTRO TIPO 11 ****** REGISTRO TIPO 11 ****** REGISTRO TIPO 11 ******
                setMensagem("Compondo registro Tipo 11");

                arq.print("11");
                arq.print(empresa.getAa65endereco(), 34);
                arq.print(empresa.getAa65numero(), 5);
                arq.print(empresa.getAa65complem(), 22);
                arq.print(empresa.getAa65bairro(), 15);
                // The CEP comes from the linked Aa62 record and is padded with '0' to 8
                // characters; without that record null is printed.
                arq.print(empresa.getAa62ByAa65cep() == null ? null : empresa.getAa62ByAa65cep().getAa62cep(), 8, '0', true);
                arq.print(empresa.getAa65contato(), 28);
                arq.print(empresa.getAa65fone() == null ? null : empresa.getAa65dddfone() == null ? empresa.getAa65fone() : empresa.getAa65dddfone()
                        + empresa.getAa65fone(), 12, '0', true);

                arq.newLine();

                if (registro50)
                {

                    setMensagem("Selecionando registros para o Tipo 50");

                    // The 50 selects the record type in the shared document query. The false
                    // argument is the same flag that comporRegistro54 receives as canc.
                    ListResultSet rs50 = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(50, data.getTime(), data2.getTime(), tipo, ids, false);

                    // Cancellation is checked once per row, so a stop takes effect between lines
                    // and the finally block then closes a partly written file.
                    for (int x = 0; x < rs50.size(); x++)
                    {
                        if (isCancelado())
                            throw new ThreadCanceladaException();

                        setMensagem("Compondo registro Tipo 50: " + x + " de " + rs50.size());

                        // campo 2 - CNPJ do estabelecimento informante ou da pessoa do remetente
                        String cnpj = numInscricao(rs50.getString(x, "aa60uf"), rs50.getString(x, "ea012ni"));

                        // Rows whose state is EX reach this line with cnpj null, because
                        // numInscricao drops their number.
                        arq.print("50");
                        arq.print(cnpj, 14, '0', true);
                        arq.print(inscrEstadual(rs50.getString(x, "ea012ie")), 14);
                        arq.print(format.format(rs50.getDate(x, "ea04data")));
                        arq.print(rs50.getString(x, "aa60uf"), 2);
                        arq.print(rs50.getString(x, "ab15modelo"));
                        arq.print(rs50.getString(x, "ea01serie"), 3);
                        // numero keeps at most the last six digits so the number fits this
                        // six-character field.
                        arq.print(numero(rs50.getInteger(x, "ea01num")), 6);
                        arq.print(rs50.getString(x, "ab13codigo"), 4, '0', true);
                        // An ea01emissao of 0 prints P; any other value prints T.
                        arq.print(rs50.getInteger(x, "ea01emissao") == 0 ? "P" : "T");
                        // The amount is in cents: 1234.56 becomes 123456.
                        arq.print(Long.valueOf(rs50.getDecimal(x, "ea04vlrcontabil").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs50.getDecimal(x, "ea04bcicms").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs50.getDecimal(x, "ea04icms").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs50.getDecimal(x, "ea04isentasicms").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs50.getDecimal(x, "ea04outrasicms").multiply(100.0).longValue()), 13);
                        // The rate is scaled the same way but printed in 4 characters, so a rate
                        // of 18.00 becomes 1800.
                        arq.print(Long.valueOf(rs50.getDecimal(x, "ea04txicms").multiply(100.0).longValue()), 4);
                        // The status code is looked up per row; an unknown ea01sitdoc prints null
                        // in the one-character field.
                        Ab12 sitTrib = ab12Dao.findByUniqueKey(rs50.getLong(x, "ea01sitdoc"));
                        arq.print(sitTrib == null ? null : sitTrib.getAb12sintegra(), 1);

                        arq.newLine();
                        cont50++;
                    }
                }

                // Type 51 reuses the document query with 51 and prints IPI amounts instead of
                // ICMS, with 20 blanks before the status code.
                if (registro51)
                {

                    setMensagem("Selecionando registros para o Tipo 51");

                    ListResultSet rs51 = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(51, data.getTime(), data2.getTime(), tipo, ids, false);

                    for (int x = 0; x < rs51.size(); x++)
                    {
                        if (isCancelado())
                            throw new ThreadCanceladaException();

                        setMensagem("Compondo registro Tipo 51: " + x + " de " + rs51.size());

                        // campo 2 - CNPJ do estabelecimento informante ou da pessoa do remetente
                        String cnpj = numInscricao(rs51.getString(x, "aa60uf"), rs51.getString(x, "ea012ni"));

                        arq.print("51");
                        arq.print(cnpj, 14, '0', true);
                        arq.print(inscrEstadual(rs51.getString(x, "ea012ie")), 14);
                        arq.print(format.format(rs51.getDate(x, "ea04data")));
                        arq.print(rs51.getString(x, "aa60uf"), 2);
                        arq.print(rs51.getString(x, "ea01serie"), 3);
                        arq.print(numero(rs51.getInteger(x, "ea01num")), 6);
                        arq.print(rs51.getString(x, "ab13codigo"), 4, '0', true);
                        arq.print(Long.valueOf(rs51.getDecimal(x, "ea04vlrcontabil").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs51.getDecimal(x, "ea04ipi").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs51.getDecimal(x, "ea04isentasipi").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs51.getDecimal(x, "ea04outrasipi").multiply(100.0).longValue()), 13);
                        arq.print(StringUtils.space(20));
                        Ab12 sitTrib = ab12Dao.findByUniqueKey(rs51.getLong(x, "ea01sitdoc"));
                        arq.print(sitTrib == null ? null : sitTrib.getAb12sintegra(), 1);

                        arq.newLine();
                        cont51++;
                    }
                }

                if (registro53)
                {

                    setMensagem("Selecionando registros para o Tipo 53");

                    ListResultSet rs53 = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(53, data.getTime(), data2.getTime(), tipo, ids, false);

                    for (int x = 0; x < rs53.size(); x++)
                    {
                        if (isCancelado())
                            throw new ThreadCanceladaException();

                        setMensagem("Compondo registro Tipo 53: " + x + " de " + rs53.size());

                        // Only rows with ea04st equal to 1 become type 53 lines. The others are
                        // skipped, although the progress message still counts them.
                        if (rs53.getInteger(x, "ea04st") == 1)
                        {

                            // campo 2 - CNPJ do estabelecimento informante ou da pessoa do remetente
                            String cnpj = numInscricao(rs53.getString(x, "aa60uf"), rs53.getString(x, "ea012ni"));

                            arq.print("53");
                            arq.print(cnpj, 14, '0', true);
                            arq.print(inscrEstadual(rs53.getString(x, "ea012ie")), 14);
                            arq.print(format.format(rs53.getDate(x, "ea04data")));
                            arq.print(rs53.getString(x, "aa60uf"), 2);
                            arq.print(rs53.getString(x, "ab15modelo"));
                            arq.print(rs53.getString(x, "ea01serie"), 3);
                            arq.print(numero(rs53.getInteger(x, "ea01num")), 6);
                            arq.print(rs53.getString(x, "ab13codigo"), 4, '0', true);
                            arq.print(rs53.getInteger(x, "ea01emissao") == 0 ? "P" : "T");
                            arq.print(Long.valueOf(rs53.getDecimal(x, "ea04bcicmsst").multiply(100.0).longValue()), 13);
                            arq.print(Long.valueOf(rs53.getDecimal(x, "ea04icmsst").multiply(100.0).longValue()), 13);
                            // The third amount adds ea04item991, ea04item992 and ea04item999
                            // before scaling, so 10.00, 2.50 and 0.25 give 1275.
                            arq.print(Long.valueOf(rs53.getDecimal(x, "ea04item991").sum(rs53.getDecimal(x, "ea04item992"))
                                    .sum(rs53.getDecimal(x, "ea04item999")).multiply(100.0).longValue()), 13);
                            Ab12 sitTrib = ab12Dao.findByUniqueKey(rs53.getLong(x, "ea01sitdoc"));
                            arq.print(sitTrib == null ? null : sitTrib.getAb12sintegra(), 1);
                            // A zero ea04codantst prints one blank; any other value prints the
                            // number as it is.
                            arq.print(rs53.getInteger(x, "ea04codantst") == 0 ? " " : rs53.getInteger(x, "ea04codantst"));
                            arq.print(StringUtils.space(29));

                            arq.newLine();
                            cont53++;
                        }
                    }
                }

                // Type 54 lines are first built into mkm54 by comporRegistro54 and only printed
                // afterwards, so item rows and accessory rows can be merged and sorted together.
                // The column list must name every field that comporRegistro54 and
                // comporRegistro54_DespesaAcessoria put.
                if (registro54)
                {
                    MultiKeyMap mkm54 = new MultiKeyMap("ea012ni, ab15modelo, ea01serie, ea01num, ab13codigo, ea041seq, cst, ab50codigo, qt, valor, ea041desconto,"
                            + " ea041bcicms, ea041bcicmsst, ea041ipi, ea041txicms");
                    comporRegistro54(mkm54, data.getTime(), data2.getTime(), tipo, ids, false, itens, ab50BO, concatenarMPS);

                    // The TreeSet orders the keys ea01id/seq/ea04id as strings. Because seq is
                    // padded to three digits, keys 7/002/9 and 7/010/9 keep item order inside a
                    // document, and accessory keys with seq 991 to 999 follow that document's
                    // items. Document ids are compared as text as well, so a key starting 10/
                    // sorts before one starting 9/.
                    TreeSet ts = new TreeSet();
                    ts.addAll(mkm54.keySet());
                    Iterator it = ts.iterator();

                    while (it.hasNext())
                    {

                        Object obj = it.next();

                        arq.print("54");
                        arq.print(mkm54.getValorString(obj, "ea012ni"), 14, '0', true);
                        arq.print(mkm54.getValorString(obj, "ab15modelo"));
                        arq.print(mkm54.getValorString(obj, "ea01serie"), 3);
                        arq.print(mkm54.getValorInteger(obj, "ea01num"), 6);
                        arq.print(mkm54.getValorString(obj, "ab13codigo"), 4, '0', true);
                        arq.print(mkm54.getValorString(obj, "cst"), 3);
                        arq.print(mkm54.getValorInteger(obj, "ea041seq"), 3);
                        arq.print(mkm54.getValorString(obj, "ab50codigo"), 14);
                        // Quantity is rounded to three decimals and printed in thousandths, so 2.5
                        // becomes 2500 in 11 characters.
                        arq.print(Long.valueOf(mkm54.getValorDecimal(obj, "qt").round(3).multiply(1000.0).longValue()), 11);
                        arq.print(Long.valueOf(mkm54.getValorDecimal(obj, "valor").multiply(100.0).longValue()), 12);
                        arq.print(Long.valueOf(mkm54.getValorDecimal(obj, "ea041desconto").multiply(100.0).longValue()), 12);
                        arq.print(Long.valueOf(mkm54.getValorDecimal(obj, "ea041bcicms").multiply(100.0).longValue()), 12);
                        arq.print(Long.valueOf(mkm54.getValorDecimal(obj, "ea041bcicmsst").multiply(100.0).longValue()), 12);
                        arq.print(Long.valueOf(mkm54.getValorDecimal(obj, "ea041ipi").multiply(100.0).longValue()), 12);
                        arq.print(Long.valueOf(mkm54.getValorDecimal(obj, "ea041txicms").multiply(100.0).longValue()), 4);

                        arq.newLine();
                        cont54++;
                    }
                }

                if (registro55)
                {

                    setMensagem("Selecionando registros para o Tipo 55");

                    // Type 55 lists the rows that findGNREByData returns for the widened period; a
                    // null or empty list writes nothing and leaves cont55 at zero.
                    List autorizacoes = ee10Dao.findGNREByData(data.getTime(), data2.getTime());

                    if (autorizacoes != null && autorizacoes.size() > 0)
                    {

                        // A single calendar is reused for every row. Each row sets the day, month
                        // and year again before it is formatted.
                        Calendar mes = new GregorianCalendar();

                        Iterator iterator = autorizacoes.iterator();
                        while (iterator.hasNext())
                        {

                            if (isCancelado())
                                throw new ThreadCanceladaException();

                            Ee10 autorizacao = (Ee10) iterator.next();

                            arq.print("55");
                            arq.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
                            // The registration printed is the company's own record for the
                            // destination state, found by state id and company id. With no
                            // destination state, or no such record, the field gets null.
                            Aa653 aa653 = aa653Dao.findByUniqueKey(autorizacao.getAa60ByEe10ufdest() == null ? null : autorizacao.getAa60ByEe10ufdest()
                                    .getAa60id(), empresa.getAa65id());
                            arq.print(aa653 == null ? null : StringUtils.filtrarNumeros(aa653.getAa653ie()), 14);
                            arq.print(format.format(autorizacao.getEe10data()));
                            arq.print(autorizacao.getAa60ByEe10ufst() == null ? null : autorizacao.getAa60ByEe10ufst().getAa60uf(), 2);
                            arq.print(autorizacao.getAa60ByEe10ufdest() == null ? null : autorizacao.getAa60ByEe10ufdest().getAa60uf(), 2);
                            arq.print(autorizacao.getEe10banco(), 3, '0', true);
                            arq.print(autorizacao.getEe10agencia(), 4, '0', true);
                            arq.print(autorizacao.getEe10aut(), 20);
                            // Unlike most amounts in this file, this one is explicitly padded with
                            // '0'.
                            arq.print(Long.valueOf(autorizacao.getEe10valor().multiply(100.0).longValue()), 13, '0', true);
                            // A missing due date prints the number 0 in the 8-character field.
                            arq.print(autorizacao.getEe10vcto() == null ? Integer.valueOf(0) : format.format(autorizacao.getEe10vcto()), 8);
                            // The month is stored as 1 to 12 and shifted to Calendar's 0-based
                            // month. The day is set to 1 so the month and year stay as given.
                            mes.set(Calendar.DAY_OF_MONTH, 1);
                            mes.set(Calendar.MONTH, autorizacao.getEe10mes().intValue() - 1);
                            mes.set(Calendar.YEAR, autorizacao.getEe10ano().intValue());
                            arq.print(sdfMesAno.format(mes.getTime()), 6);
                            arq.print(autorizacao.getEe10conv(), 30);

                            arq.newLine();
                            cont55++;
                        }
                    }
                }

                if (registro60)
                {

                    setMensagem("Selecionando registros para o Tipo 60");

                    // The two chosen column numbers go to the query and also name the ea30vlr
                    // columns read below.
                    ListResultSet rs60 = ea30Dao.findReducaoZByPeriodo(data.getTime(), data2.getTime(), campoVendaBruta, campoTotalAcum);

                    for (int x = 0; x < rs60.size(); x++)
                    {
                        if (isCancelado())
                            throw new ThreadCanceladaException();

                        setMensagem("Compondo registro Tipo 60: " + x + " de " + rs60.size());

                        arq.print("60");
                        arq.print("M");
                        arq.print(format.format(rs60.getDate(x, "ea30data")));
                        arq.print(rs60.getString(x, "ea30serie"), 20);
                        arq.print(rs60.getInteger(x, "ea30numequip"), 3);
                        arq.print(rs60.getString(x, "ab15modelo"), 2);
                        arq.print(rs60.getInteger(x, "ea30cooi"), 6);
                        arq.print(rs60.getInteger(x, "ea30coof"), 6);
                        arq.print(rs60.getInteger(x, "ea30crz"), 6);
                        arq.print(rs60.getInteger(x, "ea30cro"), 3);
                        // The column name is built from the setting, so a CAMPOVENDABRUTA of 3
                        // reads ea30vlr3. Values are rounded to two decimals before being scaled
                        // to hundredths.
                        arq.print(Long.valueOf(rs60.getDecimal(x, "ea30vlr" + campoVendaBruta).round(2).multiply(100.0).longValue()), 16);
                        arq.print(Long.valueOf(rs60.getDecimal(x, "ea30vlr" + campoTotalAcum).round(2).multiply(100.0).longValue()), 16);
                        arq.print(StringUtils.space(37)); // Brancos

                        arq.newLine();
                        cont60++;

                        // Each reduction is followed at once by its totalizer lines. These reuse
                        // its date and serial, and each of them also counts toward cont60.
                        List<Ea301> rs60_2 = ea301Dao.findTotalizadoresByReducao(rs60.getLong(x, "ea30id"));

                        for (Ea301 ea301 : rs60_2)
                        {
                            if (isCancelado())
                                throw new ThreadCanceladaException();

                            arq.print("60");
                            arq.print("A");
                            arq.print(format.format(rs60.getDate(x, "ea30data")));
                            arq.print(rs60.getString(x, "ea30serie"), 20);
                            arq.print(ea301.getEa301codigo(), 4);
                            arq.print(Long.valueOf(ea301.getEa301valor().multiply(100.0).longValue()), 12);
                            arq.print(StringUtils.space(79)); // Brancos

                            arq.newLine();
                            cont60++;
                        }
                    }
                }

                if (registro61)
                {

                    setMensagem("Selecionando registros para o Tipo 61");

                    // The document query for type 61 gets 1 in place of tipo. Each document line
                    // has blank party fields and prints its number as both the first and the last
                    // number.
                    ListResultSet rs61 = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(61, data.getTime(), data2.getTime(), 1, ids, false);

                    for (int x = 0; x < rs61.size(); x++)
                    {
                        if (isCancelado())
                            throw new ThreadCanceladaException();

                        setMensagem("Compondo registro Tipo 61: " + x + " de " + rs61.size());

                        arq.print("61");
                        arq.print(StringUtils.space(14));
                        arq.print(StringUtils.space(14));
                        arq.print(format.format(rs61.getDate(x, "ea04data")));
                        arq.print(rs61.getString(x, "ab15modelo"));
                        arq.print(rs61.getString(x, "ea01serie"), 3);
                        arq.print(StringUtils.space(2)); // Brancos
                        arq.print(numero(rs61.getInteger(x, "ea01num")), 6);
                        arq.print(numero(rs61.getInteger(x, "ea01num")), 6);
                        arq.print(Long.valueOf(rs61.getDecimal(x, "ea04vlrcontabil").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs61.getDecimal(x, "ea04bcicms").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs61.getDecimal(x, "ea04icms").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs61.getDecimal(x, "ea04isentasicms").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs61.getDecimal(x, "ea04outrasicms").multiply(100.0).longValue()), 13);
                        arq.print(Long.valueOf(rs61.getDecimal(x, "ea04txicms").multiply(100.0).longValue()), 4);
                        arq.print(StringUtils.space(1)); // Brancos

                        arq.newLine();
                        cont61++;
                    }

                    // The second query yields rows carrying mes, ano, an item and its totals, each
                    // printed as an R line. The ab50id of each row loads the Ab50 that is added to
                    // itens for type 75, so a row whose Ab50 is missing still gets its R line but
                    // no type 75 line.
                    rs61 = ea01Dao.findItensFiscaisGroupByMesAnoSitTrib(61, data.getTime(), data2.getTime(), ids, false);

                    if (rs61 != null && rs61.size() > 0)
                    {
                        for (int x = 0; x < rs61.size(); x++)
                        {
                            if (isCancelado())
                                throw new ThreadCanceladaException();

                            arq.print("61");
                            arq.print("R");
                            // The month, padded to two digits, and the year are joined as text.
                            arq.print(String.format("%02d%04d", rs61.getInteger(x, "mes"), rs61.getInteger(x, "ano")), 6);
                            // The code is built from the raw ab50mps and ab50codigo columns rather
                            // than from a loaded Ab50.
                            arq.print(ab50BO.comporCodigoItem(rs61.getInteger(x, "ab50mps"), rs61.getString(x, "ab50codigo"), concatenarMPS), 14);
                            arq.print(Long.valueOf(rs61.getDecimal(x, "qtde").round(3).multiply(1000.0).longValue()), 13);
                            arq.print(Long.valueOf(rs61.getDecimal(x, "valor").multiply(100.0).longValue()), 16);
                            arq.print(Long.valueOf(rs61.getDecimal(x, "bcicms").multiply(100.0).longValue()), 16);
                            arq.print(Long.valueOf(rs61.getDecimal(x, "txicms").multiply(100.0).longValue()), 4);
                            arq.print(StringUtils.space(54)); // Brancos

                            arq.newLine();
                            cont61++;

                            Ab50 ab50 = ab50Dao.get(rs61.getLong(x, "ab50id"), false);
                            if (ab50 != null)
                                itens.add(ab50);
                        }
                    }
                }

                if (registro70)
                {

                    setMensagem("Selecionando registros para o Tipo 70");

                    // Type 70 prints the series in one character and ab13codigo in 4 characters
                    // without '0' padding, unlike types 50 to 53.
                    ListResultSet rs70 = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(70, data.getTime(), data2.getTime(), tipo, ids, false);

                    for (int x = 0; x < rs70.size(); x++)
                    {
                        if (isCancelado())
                            throw new ThreadCanceladaException();

                        setMensagem("Compondo registro Tipo 70: " + x + " de " + rs70.size());

                        // campo 2 - CNPJ do estabelecimento informante ou da pessoa do remetente
                        String cnpj = numInscricao(rs70.getString(x, "aa60uf"), rs70.getString(x, "ea012ni"));

                        arq.print("70");
                        arq.print(cnpj, 14, '0', true);
                        arq.print(inscrEstadual(rs70.getString(x, "ea012ie")), 14);
                        arq.print(format.format(rs70.getDate(x, "ea04data")));
                        arq.print(rs70.getString(x, "aa60uf"), 2);
                        arq.print(rs70.getString(x, "ab15modelo"), 2);
                        arq.print(rs70.getString(x, "ea01serie"), 1);
                        arq.print(StringUtils.space(2)); // Brancos
                        arq.print(numero(rs70.getInteger(x, "ea01num")), 6);
                        arq.print(rs70.getString(x, "ab13codigo"), 4);
                        arq.print(Long.valueOf(rs70.getDecimal(x, "ea04vlrcontabil").multiply(100.0).longValue()), 13);
                        // The ICMS amounts here take 14 characters, one more than the accounting
                        // value before them.
                        arq.print(Long.valueOf(rs70.getDecimal(x, "ea04bcicms").multiply(100.0).longValue()), 14);
                        arq.print(Long.valueOf(rs70.getDecimal(x, "ea04icms").multiply(100.0).longValue()), 14);
                        arq.print(Long.valueOf(rs70.getDecimal(x, "ea04isentasicms").multiply(100.0).longValue()), 14);
                        arq.print(Long.valueOf(rs70.getDecimal(x, "ea04outrasicms").multiply(100.0).longValue()), 14);
                        // ea012despfrete is printed as a one-character number.
                        arq.print(rs70.getInteger(x, "ea012despfrete"), 1);
                        Ab12 sitTrib = ab12Dao.findByUniqueKey(rs70.getLong(x, "ea01sitdoc"));
                        arq.print(sitTrib == null ? null : sitTrib.getAb12sintegra(), 1);

                        arq.newLine();
                        cont70++;
                    }
                }

                if (registro71)
                {

                    setMensagem("Selecionando registros para o Tipo 71");

                    ListResultSet rs71 = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(71, data.getTime(), data2.getTime(), tipo, ids, false);

                    for (int x = 0; x < rs71.size(); x++)
                    {
                        if (isCancelado())
                            throw new ThreadCanceladaException();

                        setMensagem("Compondo registro Tipo 71: " + x + " de " + rs71.size());

                        // campo 2 - CNPJ do estabelecimento informante ou da pessoa do remetente
                        String cnpj = numInscricao(rs71.getString(x, "aa60uf"), rs71.getString(x, "ea012ni"));

                        arq.print("71");
                        arq.print(cnpj, 14, '0', true);
                        arq.print(inscrEstadual(rs71.getString(x, "ea012ie")), 14);
                        arq.print(format.format(rs71.getDate(x, "ea04data")));
                        arq.print(rs71.getString(x, "aa60uf"), 2);
                        arq.print(rs71.getString(x, "ab15modelo"), 2);
                        arq.print(rs71.getString(x, "ea01serie"), 1);
                        arq.print(StringUtils.space(2)); // Brancos
                        arq.print(numero(rs71.getInteger(x, "ea01num")), 6);
                        // After the document fields come the company's own state, CNPJ and
                        // registration, taken from the active company on every row.
                        arq.print(empresa.getAa601ByAa65municipio() == null ? null : empresa.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
                        arq.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
                        arq.print(inscrEstadual(empresa.getAa65ie()), 14);

                        // The related document is looked up by the row's ea01tipo, number and
                        // ea01ent, together with the CAMPODOCTOTAL setting; only its first row is
                        // used.
                        ListResultSet rs71_2 = ea01Dao.findDocumentoCobreCT(rs71.getLong(x, "ea01tipo"), rs71.getInteger(x, "ea01num"), rs71.getLong(x,
                                                                                                                                     "ea01ent"),
                                                                            campoDocCobreCT);

                        if (rs71_2 != null && rs71_2.size() > 0)
                        {
                            arq.print(format.format(rs71_2.getDate(0, "ea01dtemis")));
                            arq.print(rs71_2.getString(0, "ab15modelo"), 2);
                            arq.print(rs71_2.getString(0, "ea01serie"), 3);
                            arq.print(numero(rs71_2.getInteger(0, "ea01num")), 6);
                            arq.print(Long.valueOf(rs71_2.getDecimal(0, "valor").multiply(100.0).longValue()), 14);
                        }
                        else
                        {
                            // Without a related document the same width is filled: 8 zeros, 5
                            // blanks and 20 zeros make 33 characters, matching 8, 2, 3, 6 and 14
                            // in the branch above.
                            arq.print(Integer.valueOf(0), 8);
                            arq.print(StringUtils.space(5)); // Brancos
                            arq.print(Integer.valueOf(0), 20);
                        }

                        arq.print(StringUtils.space(12));

                        arq.newLine();
                        cont71++;
                    }
                }

                if (registro74)
                {

                    setMensagem("Selecionando registros para o Tipo 74");

                    // The inventory is read only for the month of the period end. Calendar months
                    // are 0-based, so MONTH plus 1 gives the month as 1 to 12.
                    List bcs = bc21Dao.findAllItensByAnoAndMes(data2.get(Calendar.YEAR), data2.get(Calendar.MONTH) + 1);

                    if (bcs != null && bcs.size() > 0)
                    {

                        // Compondo registro tipo 74...
                        int x = 0;

                        for (Bc21 bc21 : (List<Bc21>) bcs)
                        {
                            if (isCancelado())
                                throw new ThreadCanceladaException();

                            setMensagem("Compondo registro Tipo 74: " + x + " de " + bcs.size());

                            Ab50 item = bc21.getAb50();

                            // Rows without an Ab50 and rows with zero quantity produce no line and
                            // add nothing to itens.
                            if (item != null)
                            {

                                Ab80 entity = bc21.getBc20().getAb80();
                                Aa80 pessoa = entity == null ? null : entity.getAa80();

                                // The zero test comes before itens.add, so an item held here only
                                // with quantity 0 gets no type 75 line from this block.
                                if (bc21.getBc21qtd().equals(0.0))
                                    continue;

                                itens.add(item);

                                arq.print("74");
                                // Every line carries the last day of the period as its date.
                                arq.print(format.format(data2.getTime()));
                                arq.print(ab50BO.comporCodigoItem(item, concatenarMPS), 14);
                                // Quantity is printed in thousandths without rounding; the total
                                // is rounded to two decimals and printed in hundredths.
                                arq.print(Long.valueOf(bc21.getBc21qtd().multiply(1000.0).longValue()), 13);
                                arq.print(Long.valueOf(bc21.getBc21total().round(2).multiply(100.0).longValue()), 13);
                                // Possession code 0 becomes "1", 1 becomes "2", and any other
                                // value becomes "3". For codes other than 0 the owner's data is
                                // read from pessoa; without an Ab80 record the owner fields are
                                // zeros and blanks, as for code 0.
                                arq.print(bc21.getBc20().getBc20posse() == 0 ? "1" : bc21.getBc20().getBc20posse() == 1 ? "2" : "3");
                                if (bc21.getBc20().getBc20posse() == 0 || pessoa == null)
                                {
                                    arq.print(Integer.valueOf(0), 14); // Zeros
                                    arq.print(StringUtils.space(14)); // Brancos
                                    arq.print(StringUtils.space(2)); // Brancos
                                }
                                else
                                {
                                    arq.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 14, '0', true);
                                    arq.print(inscrEstadual(pessoa.getAa80ie()), 14);
                                    arq.print(pessoa.getAa601() == null ? null : pessoa.getAa601().getAa60().getAa60uf(), 2);
                                }
                                arq.print(StringUtils.space(45)); // Brancos

                                arq.newLine();
                                cont74++;
                            }
                        }
                    }
                }

                // Type 75 runs after every block that fills itens and has no flag of its own. Its
                // lines follow the HashSet's iteration order.
                if (itens != null && itens.size() > 0)
                {

                    // Compondo registro tipo 75...
                    Iterator it = itens.iterator();

                    while (it.hasNext())
                    {
                        if (isCancelado())
                            throw new ThreadCanceladaException();

                        setMensagem("Compondo registro Tipo 75: " + cont75 + " de " + itens.size());

                        Ab50 item = (Ab50) it.next();

                        arq.print("75");
                        // Both period bounds are printed, as in type 10.
                        arq.print(format.format(data.getTime()));
                        arq.print(format.format(data2.getTime()));
                        arq.print(ab50BO.comporCodigoItem(item, concatenarMPS), 14);
                        // Only the text before the first slash of the NCM code is kept, a code
                        // without a slash is kept whole, and a missing Ab10 gives null.
                        String ncm = item.getAb10() == null ? null : item.getAb10().getAb10codigo();
                        arq.print((ncm == null ? null : ncm.indexOf("/") == -1 ? ncm : ncm.substring(0, ncm.indexOf("/"))), 8);
                        arq.print(item.getAa50().getAa50descr(), 53);

                        // parâmetro SINT75UMC não informado cai no caso padrão
                        switch (umc == null ? -1 : umc)
                        {
                            case 0:
                                arq.print(item.getAb50umf(), 6);
                                break;
                            case 1:
                                arq.print(item.getAb50umv(), 6);
                                break;
                            case 2:
                                arq.print(item.getAb50umu(), 6);
                                break;
                            case 3:
                                arq.print(item.getAb50umi(), 6);
                                break;
                            case 4:
                                arq.print(item.getAb50umv(), 6);
                                break;
                            case 5:
                                arq.print(item.getAb50str0(), 6);
                                break;
                            case 6:
                                arq.print(item.getAb50str1(), 6);
                                break;
                            case 7:
                                arq.print(item.getAb50str2(), 6);
                                break;
                            case 8:
                                arq.print(item.getAb50str3(), 6);
                                break;
                            case 9:
                                arq.print(item.getAb50str4(), 6);
                                break;

                            // Any value outside 0 to 9, including the -1 that stands for an unset
                            // SINT75UMC, prints six blanks.
                            default:
                                arq.print(StringUtils.space(6));
                                break;
                        }

                        // Each setting picks a free value slot of the item by position. That value
                        // is rounded to two decimals and printed in hundredths, so 12.5 in the IPI
                        // slot prints 1250 in 5 characters.
                        arq.print(Long.valueOf(valorLivreItem(item, txipi).round(2).multiply(100.0).longValue()), 5);
                        arq.print(Long.valueOf(valorLivreItem(item, txicms).round(2).multiply(100.0).longValue()), 4);
                        arq.print(Long.valueOf(valorLivreItem(item, vlrredbcicms).round(2).multiply(100.0).longValue()), 5);
                        arq.print(Long.valueOf(valorLivreItem(item, vlrbcicmsst).round(2).multiply(100.0).longValue()), 13);

                        arq.newLine();
                        cont75++;
                    }
                }

                if (registro85)
                {

                    setMensagem("Selecionando registros para o Tipo 85");

                    // Type 85 uses its own query, which brings the export columns. Missing dates
                    // in a row print as the number 0 in 8 characters.
                    ListResultSet rs85 = ea01Dao.findDocComEscritFiscalByOperDataUfModeloComExportacao(data.getTime(), data2.getTime(), tipo, ids,
                                                                                                       false);

                    for (int x = 0; x < rs85.size(); x++)
                    {
                        if (isCancelado())
                            throw new ThreadCanceladaException();

                        setMensagem("Compondo registro Tipo 85: " + x + " de " + rs85.size());

                        arq.print("85");
                        arq.print(StringUtils.filtrarNumeros(rs85.getString(x, "ea0125numdec")), 11, '0', true);
                        arq.print(rs85.getDate(x, "ea0125dtdec") == null ? Integer.valueOf(0) : format.format(rs85.getDate(x, "ea0125dtdec")), 8);

                        // ea0125nat values 0 to 3 become 1 to 4, and any other value is printed
                        // unchanged. The switch unboxes the Integer, so a null here throws
                        // NullPointerException.
                        Integer natureza = rs85.getInteger(x, "ea0125nat");
                        switch (natureza)
                        {
                            case 0:
                                natureza = 1;
                                break;
                            case 1:
                                natureza = 2;
                                break;
                            case 2:
                                natureza = 3;
                                break;
                            case 3:
                                natureza = 4;
                                break;
                        }
                        arq.print(natureza, 1);

                        arq.print(rs85.getString(x, "ea0125numreg"), 12);
                        arq.print(rs85.getDate(x, "ea0125dtreg") == null ? Integer.valueOf(0) : format.format(rs85.getDate(x, "ea0125dtreg")), 8);
                        arq.print(rs85.getString(x, "ea0125numemb"), 16);
                        arq.print(rs85.getDate(x, "ea0125dtemb") == null ? Integer.valueOf(0) : format.format(rs85.getDate(x, "ea0125dtemb")), 8);
                        arq.print(rs85.getInteger(x, "ea0125tipoemb"), 2);
                        arq.print(rs85.getString(x, "aa66ibge"), 4);
                        // A fixed field of zeros, 8 characters wide.
                        arq.print(Integer.valueOf(0), 8);
                        arq.print(rs85.getDate(x, "ea0125dtaverbdec") == null ? Integer.valueOf(0)
                                                                            : format.format(rs85.getDate(x, "ea0125dtaverbdec")), 8);
                        arq.print(numero(rs85.getInteger(x, "ea01num")), 6);
                        arq.print(format.format(rs85.getDate(x, "ea01dtemis")));
                        arq.print(rs85.getString(x, "ab15modelo"), 2);
                        arq.print(rs85.getString(x, "ea01serie"), 3);
                        arq.print(StringUtils.space(19));

                        arq.newLine();
                        cont85++;
                    }
                }

                // ****** REGISTRO TIPO 90 ****** REGISTRO TIPO 90 ****** REGISTRO TIPO 90 ******
                setMensagem("Compondo registro Tipo 90");

                StringBuilder trailler = new StringBuilder("");
                if (cont50 > 0)
                    trailler.append("50").append(StringUtils.ajustarCampo(cont50, 8, '0', true));
                if (cont51 > 0)
                    trailler.append("51").append(StringUtils.ajustarCampo(cont51, 8, '0', true));
                if (cont53 > 0)
                    trailler.append("53").append(StringUtils.ajustarCampo(cont53, 8, '0', true));
                if (cont54 > 0)
                    trailler.append("54").append(StringUtils.ajustarCampo(cont54, 8, '0', true));
                if (cont55 > 0)
                    trailler.append("55").append(StringUtils.ajustarCampo(cont55, 8, '0', true));
                if (cont60 > 0)
                    trailler.append("60").append(StringUtils.ajustarCampo(cont60, 8, '0', true));
                if (cont61 > 0)
                    trailler.append("61").append(StringUtils.ajustarCampo(cont61, 8, '0', true));
                if (cont70 > 0)
                    trailler.append("70").append(StringUtils.ajustarCampo(cont70, 8, '0', true));
                if (cont71 > 0)
                    trailler.append("71").append(StringUtils.ajustarCampo(cont71, 8, '0', true));
                if (cont74 > 0)
                    trailler.append("74").append(StringUtils.ajustarCampo(cont74, 8, '0', true));
                if (cont75 > 0)
                    trailler.append("75").append(StringUtils.ajustarCampo(cont75, 8, '0', true));
                if (cont85 > 0)
                    trailler.append("85").append(StringUtils.ajustarCampo(cont85, 8, '0', true));

                // The 2 accounts for the type 10 and type 11 lines, which are always written;
                // comporRegistro90 adds its own lines on top. For example, 3 type 50 lines and 4
                // type 75 lines give 2 + 3 + 4 = 9.
                Integer soma = 2 + cont50 + cont51 + cont53 + cont54 + cont55 + cont60 + cont61 + cont70 + cont71 + cont74 + cont75 + cont85;

                // When every counter is zero the trailer text is empty and no type 90 line is
                // written.
                if (trailler.toString().length() > 0)
                    comporRegistro90(arq, empresa, trailler.toString(), soma);

            }
            finally
            {
                // Closing here rather than after the last record releases the file even when a
                // check or a cancellation throws midway.
                arq.close();
            }
        }
        catch (Exception e)
        {
            // The exception is rethrown unchanged, so callers see the original ValidacaoException
            // or ThreadCanceladaException.
            throw e;
        }
    }

    /**
     * Writes the type 90 trailer. The totals string is made of 10-character groups, each a
     * two-digit type plus an eight-digit count. When it is longer than 85 characters, so that it and
     * the "99" total do not fit in the 95-character field, the first 90
     * go on one line and the rest on a second line, and the last character of each line gives the
     * number of type 90 lines, which is 2. Otherwise a single line ends in "1". The count "99" is
     * appended to the last line only, as the overall line total.
     */
    private void comporRegistro90(TextFile arq, Aa65 empresa, String trailler, Integer cont)
    {
        if (trailler.length() > 85)
        {
            arq.print("90"); // Tipo 90
            arq.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true); // CNPJ
            arq.print(inscrEstadual(empresa.getAa65ie()), 14); // Inscrição Estadual
            // The first line takes exactly 90 characters, which is nine whole groups, so no group
            // is split across the two lines.
            String tmp = trailler.substring(0, 90);
            arq.print(tmp, 95);
            arq.print("2");
            arq.newLine();

            // cont already counts types 10 and 11 and every data line; adding 2 counts both type
            // 90 lines, so a cont of 50 prints 52.
            Integer soma = cont + 2;

            arq.print("90"); // Tipo 90
            arq.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true); // CNPJ
            arq.print(inscrEstadual(empresa.getAa65ie()), 14); // Inscrição Estadual
            tmp = trailler.substring(90);
            // The second line holds the groups left over, then 99 and the total. With 12 record
            // types at most, 30 characters remain, so the line stays within 95.
            arq.print(tmp + "99" + StringUtils.ajustarCampo(soma, 8), 95);
            arq.print("2");
        }
        else
        {
            // A single line adds 1. With 3 type 50 and 4 type 75 lines, cont is 9 and the trailer
            // is 5000000003, then 7500000004, then 99 and 10. At the 85-character limit, the 10
            // extra characters fill the field exactly.
            Integer soma = cont + 1;

            arq.print("90"); // Tipo 90
            arq.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true); // CNPJ
            arq.print(inscrEstadual(empresa.getAa65ie()), 14); // Inscrição Estadual
            arq.print(trailler + "99" + StringUtils.ajustarCampo(soma, 8), 95);
            arq.print("1");
        }

        arq.newLine();
    }

    /**
     * Returns the ab50vlr value of the item whose number equals posicao, for positions 0 to 19. A
     * null posicao, or any position outside 0 to 19 such as the default 99, gives a new zero
     * Decimal.
     */
    private Decimal valorLivreItem(Ab50 item, Integer posicao)
    {

        if (posicao == null)
            return new Decimal(0);

        switch (posicao)
        {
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
        }

        return new Decimal(0);
    }

    /**
     * Fills mkm54 with one entry per item of each uncancelled type 54 document, keyed
     * ea01id/seq/ea04id, and adds the item's Ab50 to itens whenever one is found. Nonzero
     * accessory amounts of each document are gathered in a second map and copied into mkm54 at the
     * end. canc is passed to the query as given. When the query returns no rows, mkm54 stays
     * empty.
     */
    private void comporRegistro54(MultiKeyMap mkm54, Date dtIni, Date dtFim, int tipo, List<Long> ids, boolean canc, Set<Ab50> itens, Ab50BO ab50BO,
                                  boolean concatenar0MPS) throws ThreadCanceladaException
    {

        // The sequence is formatted with at least three digits, 7 becoming 007, so the text keys
        // sort in item order.
        NumberFormat nf = NumberFormat.getIntegerInstance();
        nf.setMinimumIntegerDigits(3);

        setMensagem("Selecionando registros para o Tipo 54");

        ListResultSet rs54 = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(54, dtIni, dtFim, tipo, ids, canc);

        if (rs54 != null && rs54.size() > 0)
        {

            MultiKeyMap mkm54_DespAcess = new MultiKeyMap("ea01id, ea04id, ea012ni, ab15modelo, ea01serie, ea01num, ab13codigo,"
                    + " ea041seq, cst, ab50codigo, qt, valor, ea041desconto, ea041bcicms, ea041bcicmsst, ea041ipi, ea041txicms");

            // Compondo registro tipo 54...
            for (int x = 0; x < rs54.size(); x++)
            {
                if (isCancelado())
                    throw new ThreadCanceladaException();

                setMensagem("Compondo registro Tipo 54: " + x + " de " + rs54.size());

                // Items do documento...
                if (rs54.getDate(x, "ea01cancdata") == null)
                {

                    // Montando número de inscrição...
                    String cnpj = numInscricao(rs54.getString(x, "aa60uf"), rs54.getString(x, "ea012ni"));

                    ListResultSet rsItens = ea041Dao.findItensByLcto(rs54.getLong(x, "ea04id"));

                    for (int y = 0; y < rsItens.size(); y++)
                    {
                        if (isCancelado())
                            throw new ThreadCanceladaException();

                        // Including ea04id keeps the items of different ea04 rows of one document
                        // under separate keys even when their sequences match.
                        String chave = rs54.getLong(x, "ea01id") + "/" + nf.format(rsItens.getInteger(y, "ea041seq")) + "/"
                                + rs54.getLong(x, "ea04id");

                        mkm54.put(chave, "ea012ni", cnpj);
                        mkm54.put(chave, "ab15modelo", rs54.getString(x, "ab15modelo"));
                        mkm54.put(chave, "ea01serie", rs54.getString(x, "ea01serie"));
                        mkm54.put(chave, "ea01num", numero(rs54.getInteger(x, "ea01num")));
                        mkm54.put(chave, "ab13codigo", rs54.getString(x, "ab13codigo"));
                        mkm54.put(chave, "ea041seq", rsItens.getInteger(y, "ea041seq"));
                        mkm54.put(chave, "ea041desconto", rsItens.getDecimal(y, "ea041desconto"));
                        mkm54.put(chave, "ea041bcicms", rsItens.getDecimal(y, "ea041bcicms"));
                        mkm54.put(chave, "ea041bcicmsst", rsItens.getDecimal(y, "ea041bcicmsst"));
                        mkm54.put(chave, "ea041ipi", rsItens.getDecimal(y, "ea041ipi"));
                        mkm54.put(chave, "ea041txicms", rsItens.getDecimal(y, "ea041txicms"));

                        // Origin 0 takes the CST and item from Ea011 but the quantity and value
                        // from the item row; any other origin takes all four from Ea014. When the
                        // lookup finds nothing, the CST and code are null. In that case the Ea014
                        // path also zeroes quantity and value, while the Ea011 path keeps the
                        // row's.
                        if (rsItens.getInteger(y, "ea041origem") == 0)
                        {
                            Ea011 ea011 = ea011Dao.findByUniqueKey(rs54.getLong(x, "ea01id"), rsItens.getInteger(y, "ea041seq"));
                            if (ea011 != null)
                            {
                                mkm54.put(chave, "cst", ea011.getAb19ByEa011csticms() == null ? null : ea011.getAb19ByEa011csticms().getAb19codigo());
                                mkm54.put(chave, "ab50codigo", ab50BO.comporCodigoItem(ea011.getAb50(), concatenar0MPS));
                                mkm54.put(chave, "qt", rsItens.getDecimal(y, "ea041qt"));
                                mkm54.put(chave, "valor", rsItens.getDecimal(y, "ea041valor"));
                                // Only items found through Ea011 or Ea014 are added to itens for
                                // type 75.
                                itens.add(ea011.getAb50());
                            }
                            else
                            {
                                mkm54.put(chave, "cst", null);
                                mkm54.put(chave, "ab50codigo", null);
                                mkm54.put(chave, "qt", rsItens.getDecimal(y, "ea041qt"));
                                mkm54.put(chave, "valor", rsItens.getDecimal(y, "ea041valor"));
                            }
                        }
                        else
                        {
                            Ea014 ea014 = ea014Dao.findByDocAndSequencia(rs54.getLong(x, "ea01id"), rsItens.getInteger(y, "ea041seq"));
                            if (ea014 != null)
                            {
                                mkm54.put(chave, "cst", ea014.getAb19ByEa014csticms() == null ? null : ea014.getAb19ByEa014csticms().getAb19codigo());
                                mkm54.put(chave, "ab50codigo", ab50BO.comporCodigoItem(ea014.getAb50(), concatenar0MPS));
                                mkm54.put(chave, "qt", ea014.getEa014qt());
                                mkm54.put(chave, "valor", ea014.getEa014total());
                                itens.add(ea014.getAb50());
                            }
                            else
                            {
                                mkm54.put(chave, "cst", null);
                                mkm54.put(chave, "ab50codigo", null);
                                mkm54.put(chave, "qt", new Decimal(0));
                                mkm54.put(chave, "valor", new Decimal(0));
                            }
                        }
                    }

                    // Each of the six accessory amounts that is not zero becomes its own entry,
                    // with code 991, 992, 993, 997, 998 or 999 used as its sequence.
                    if (rs54.getDecimal(x, "ea04item991").compareTo(0.0) != 0)
                        comporDespesaAcessoria(mkm54_DespAcess, rs54.getLong(x, "ea01id"), rs54.getLong(x, "ea04id"), cnpj, rs54.getString(x, "ab15modelo"),
                                               rs54.getString(x, "ea01serie"), rs54.getInteger(x, "ea01num"), rs54.getString(x, "ab13codigo"), "991",
                                               rs54.getDecimal(x, "ea04item991"));
                    if (rs54.getDecimal(x, "ea04item992").compareTo(0.0) != 0)
                        comporDespesaAcessoria(mkm54_DespAcess, rs54.getLong(x, "ea01id"), rs54.getLong(x, "ea04id"), cnpj, rs54.getString(x, "ab15modelo"),
                                               rs54.getString(x, "ea01serie"), rs54.getInteger(x, "ea01num"), rs54.getString(x, "ab13codigo"), "992",
                                               rs54.getDecimal(x, "ea04item992"));
                    if (rs54.getDecimal(x, "ea04item993").compareTo(0.0) != 0)
                        comporDespesaAcessoria(mkm54_DespAcess, rs54.getLong(x, "ea01id"), rs54.getLong(x, "ea04id"), cnpj, rs54.getString(x, "ab15modelo"),
                                               rs54.getString(x, "ea01serie"), rs54.getInteger(x, "ea01num"), rs54.getString(x, "ab13codigo"), "993",
                                               rs54.getDecimal(x, "ea04item993"));
                    if (rs54.getDecimal(x, "ea04item997").compareTo(0.0) != 0)
                        comporDespesaAcessoria(mkm54_DespAcess, rs54.getLong(x, "ea01id"), rs54.getLong(x, "ea04id"), cnpj, rs54.getString(x, "ab15modelo"),
                                               rs54.getString(x, "ea01serie"), rs54.getInteger(x, "ea01num"), rs54.getString(x, "ab13codigo"), "997",
                                               rs54.getDecimal(x, "ea04item997"));
                    if (rs54.getDecimal(x, "ea04item998").compareTo(0.0) != 0)
                        comporDespesaAcessoria(mkm54_DespAcess, rs54.getLong(x, "ea01id"), rs54.getLong(x, "ea04id"), cnpj, rs54.getString(x, "ab15modelo"),
                                               rs54.getString(x, "ea01serie"), rs54.getInteger(x, "ea01num"), rs54.getString(x, "ab13codigo"), "998",
                                               rs54.getDecimal(x, "ea04item998"));
                    if (rs54.getDecimal(x, "ea04item999").compareTo(0.0) != 0)
                        comporDespesaAcessoria(mkm54_DespAcess, rs54.getLong(x, "ea01id"), rs54.getLong(x, "ea04id"), cnpj, rs54.getString(x, "ab15modelo"),
                                               rs54.getString(x, "ea01serie"), rs54.getInteger(x, "ea01num"), rs54.getString(x, "ab13codigo"), "999",
                                               rs54.getDecimal(x, "ea04item999"));
                }
            }

            // This runs after all documents, so amounts summed across several ea04 rows are copied
            // into mkm54 only once.
            comporRegistro54_DespesaAcessoria(mkm54_DespAcess, mkm54);
        }

    }

    /**
     * Records one accessory amount as a type 54 entry with zero quantity, value and bases, placing
     * the amount in the discount column. The key, such as 111/55/1/321/991, has no ids, so two
     * ea04 rows of one document with the same code fall on one entry. Their amounts are then
     * added, and ea01id and ea04id keep the later row's values.
     */
    @SuppressWarnings("unchecked")
    private void comporDespesaAcessoria(MultiKeyMap mkm54_DespAcess, Long ea01id, Long ea04id, String cnpj, String ab15modelo, String ea01serie,
                                        Integer ea01num, String ab13codigo, String ea041seq, Decimal ea041desconto)
    {
        String chave = cnpj + "/" + ab15modelo + "/" + ea01serie + "/" + ea01num + "/" + ea041seq;

        mkm54_DespAcess.put(chave, "ea01id", ea01id);
        mkm54_DespAcess.put(chave, "ea04id", ea04id);
        mkm54_DespAcess.put(chave, "ea012ni", cnpj);
        mkm54_DespAcess.put(chave, "ab15modelo", ab15modelo);
        mkm54_DespAcess.put(chave, "ea01serie", ea01serie);
        mkm54_DespAcess.put(chave, "ea01num", numero(ea01num));
        mkm54_DespAcess.put(chave, "ab13codigo", ab13codigo);
        mkm54_DespAcess.put(chave, "cst", null);
        mkm54_DespAcess.put(chave, "ea041seq", ea041seq);
        mkm54_DespAcess.put(chave, "ab50codigo", null);
        mkm54_DespAcess.put(chave, "qt", new Decimal(0));
        mkm54_DespAcess.put(chave, "valor", new Decimal(0));
        // The discount is read back before it is replaced, so a second call with the same key adds
        // its amount to the first.
        mkm54_DespAcess.put(chave, "ea041desconto", mkm54_DespAcess.getValorDecimal(chave, "ea041desconto").sum(ea041desconto));
        mkm54_DespAcess.put(chave, "ea041bcicms", new Decimal(0));
        mkm54_DespAcess.put(chave, "ea041bcicmsst", new Decimal(0));
        mkm54_DespAcess.put(chave, "ea041ipi", new Decimal(0));
        mkm54_DespAcess.put(chave, "ea041txicms", new Decimal(0));
    }

    /**
     * Copies each accessory entry into mkm under the same ea01id/seq/ea04id key form used for
     * items, so the TreeSet in gerarSintegraRJ sorts it together with its document. Here seq is
     * the accessory code, so these entries sort after that document's items numbered up to 990.
     */
    private void comporRegistro54_DespesaAcessoria(MultiKeyMap mkm54_DespAcess, MultiKeyMap mkm)
    {

        NumberFormat nf = NumberFormat.getIntegerInstance();
        nf.setMinimumIntegerDigits(3);

        Iterator itDespAcess = mkm54_DespAcess.keySet().iterator();

        while (itDespAcess.hasNext())
        {

            Object obj = itDespAcess.next();

            // Adicionando items das despesas acessórias ao MultiKeyMap...
            String chave = mkm54_DespAcess.getValorLong(obj, "ea01id") + "/" + nf.format(mkm54_DespAcess.getValorInteger(obj, "ea041seq")) + "/"
                    + mkm54_DespAcess.getValorLong(obj, "ea04id");

            mkm.put(chave, "ea012ni", mkm54_DespAcess.getValorString(obj, "ea012ni"));
            mkm.put(chave, "ab15modelo", mkm54_DespAcess.getValorString(obj, "ab15modelo"));
            mkm.put(chave, "ea01serie", mkm54_DespAcess.getValorString(obj, "ea01serie"));
            mkm.put(chave, "ea01num", mkm54_DespAcess.getValorInteger(obj, "ea01num"));
            mkm.put(chave, "ab13codigo", mkm54_DespAcess.getValorString(obj, "ab13codigo"));
            mkm.put(chave, "cst", mkm54_DespAcess.getValorString(obj, "cst"));
            mkm.put(chave, "ea041seq", mkm54_DespAcess.getValorInteger(obj, "ea041seq"));
            mkm.put(chave, "ab50codigo", mkm54_DespAcess.getValorString(obj, "ab50codigo"));
            mkm.put(chave, "qt", mkm54_DespAcess.getValorDecimal(obj, "qt"));
            mkm.put(chave, "valor", mkm54_DespAcess.getValorDecimal(obj, "valor"));
            mkm.put(chave, "ea041desconto", mkm54_DespAcess.getValorDecimal(obj, "ea041desconto"));
            mkm.put(chave, "ea041bcicms", mkm54_DespAcess.getValorDecimal(obj, "ea041bcicms"));
            mkm.put(chave, "ea041bcicmsst", mkm54_DespAcess.getValorDecimal(obj, "ea041bcicmsst"));
            mkm.put(chave, "ea041ipi", mkm54_DespAcess.getValorDecimal(obj, "ea041ipi"));
            mkm.put(chave, "ea041txicms", mkm54_DespAcess.getValorDecimal(obj, "ea041txicms"));
        }
    }

    /**
     * Passes the party's number through StringUtils.filtrarNumeros, except that state EX gives
     * null. A null state is handled like any other state that is not EX.
     */
    private String numInscricao(String uf, String ni)
    {
        return uf == null ? StringUtils.filtrarNumeros(ni) : uf.equals("EX") ? null : StringUtils.filtrarNumeros(ni);
    }

    /**
     * null, ISENTO and ISENTA in any letter case all give ISENTO; any other value goes through
     * StringUtils.filtrarNumeros.
     */
    private String inscrEstadual(String ie)
    {
        String tmp = null;

        if (ie != null)
        {
            if (ie.equalsIgnoreCase("ISENTO") || ie.equalsIgnoreCase("ISENTA"))
                tmp = "ISENTO";
            else
                tmp = StringUtils.filtrarNumeros(ie);
        }
        else
            tmp = "ISENTO";

        return tmp;
    }

    /**
     * Keeps the last six decimal digits of numbers above 999999: the text of 1234567 is cut to
     * 234567 and parsed back. A leading zero in that tail is lost, so 1012345 gives 12345. doc_num
     * must not be null, since intValue is called on it first.
     */
    private static Integer numero(Integer doc_num)
    {
        if (doc_num.intValue() > 999999)
        {
            int tamanho = doc_num.toString().length();
            return Integer.parseInt(doc_num.toString().substring(tamanho - 6, tamanho));
        }

        return doc_num;
    }

}
