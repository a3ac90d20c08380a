/*
 * Builds one month's pipe-delimited EFD text file. Block 0 goes to a temporary Parte1.txt and
 * blocks A, C, D, F, M, P, 1 and 9 go to Parte2.txt; Parte2 is then appended to Parte1 and the
 * result is renamed. gerarEFD drives everything. While it writes the later blocks it fills shared
 * maps and sets: participants, units, items, natures, complement texts, accounts and cost centres.
 * The tail of block 0 needs those collections, so it is written last. The contemDados helpers set
 * each block's opening indicator, the selecionar and formatarValor helpers shape field values, and
 * per-record counters feed the block 9 totals.
 */
package sam.business.sgt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab50BO;
import sam.business.cgs.Ab510BO;
import sam.dao.cas.Aa652DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab510DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec032DAO;
import sam.dao.sap.Ec03DAO;
import sam.dao.sgt.Ed301DAO;
import sam.dao.sgt.Ed30DAO;
import sam.dao.sgt.Ed31DAO;
import sam.dao.sgt.Ed32DAO;
import sam.dao.sgt.Ed33DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea03DAO;
import sam.dao.srf.Ea30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab12;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab50;
import cadastro.Ab510;
import cadastro.Ab80;
import sam.vo.sgt.Ed30;
import sam.vo.sgt.Ed301;
import sam.vo.sgt.Ed31;
import sam.vo.sgt.Ed32;
import sam.vo.sgt.Ed33;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0121;
import sam.vo.srf.Ea0124;
import sam.vo.srf.Ea30;
import sam.vo.srf.Ea40;
import sam.vo.srf.Ea401;
import sam.vo.srf.Ea402;
import sam.types.DBFunctions;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec032;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;
import sam.vo.srf.Ea013;

/**
 * Runs as a ProcessoMultitec process. Progress text goes through super.setMensagem, and the long
 * loops poll isCancelado so that a cancel request ends the run with ThreadCanceladaException.
 * Everything a run accumulates lives in locals of gerarEFD. The fields hold only DAOs and the two
 * date formats.
 */
public class SGT1520BO extends ProcessoMultitec {
    
    
    /**
     * Each DAO is taken from RootDAO.factory once, when the object is built. gerarEFD and every
     * helper below share these instances for their lookups, so no DAO is passed as a parameter.
     * They are grouped by table family: cadastro, srf, sap and sgt.
     */
    private Aa652DAO aa652Dao = RootDAO.factory.getAa652DAO();
    
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
    private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
    private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
    private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
    private Ab510DAO ab510Dao = RootDAO.factory.getAb510DAO();
    private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
    
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
    private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
    private Ea03DAO ea03Dao = RootDAO.factory.getEa03DAO();
    private Ea30DAO ea30Dao = RootDAO.factory.getEa30DAO();
    
    private Ec03DAO ec03Dao = RootDAO.factory.getEc03DAO();
    private Ec032DAO ec032Dao = RootDAO.factory.getEc032DAO();
    
    private Ed30DAO ed30Dao = RootDAO.factory.getEd30DAO();
    private Ed301DAO ed301Dao = RootDAO.factory.getEd301DAO();
    private Ed31DAO ed31Dao = RootDAO.factory.getEd31DAO();
    private Ed32DAO ed32Dao = RootDAO.factory.getEd32DAO();
    private Ed33DAO ed33Dao = RootDAO.factory.getEd33DAO();
    
    /**
     * Pattern for every full date field in the file: day, month and four-digit year with no
     * separators. It is static, so every call in this class formats through the same instance.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
    /**
     * Month and four-digit year with no separators. Used where a field names a period rather than
     * a day: the 0120 keys, the F130 acquisition date and the P200 period.
     */
    private static final SimpleDateFormat sdfMesAno = new SimpleDateFormat("MMyyyy");
    
    /**
     * Validates the inputs, writes the blocks in the order 0 head, A, C, D, F, M, P, 1, 0 tail, 9,
     * and then merges the two temporary files into diretorio/NOMEARQUIVO.txt. Each gerar flag
     * switches one record type on or off. valorInicial and valorFinal are read only by F150, as
     * its two rates. complementosPorMes supplies one 0120 line per key. Validation failures throw
     * ValidacaoException before either temporary file exists. A cancel throws from inside the
     * loops, and the finally block still closes both files.
     */
    public void gerarEFD(String diretorio, String nomeArquivo, Date dataInicial, Date dataFinal, Integer indicadorPerfil, Integer codigoFinalidade, String codigoAtividade, List<Aa65> empresas,
            Decimal valorInicial, Decimal valorFinal, boolean indicadorRecolhimento, Map<Date, String> complementosPorMes, boolean gerarA100, boolean gerarA110, boolean gerarA111, boolean gerarA120, boolean gerarA170,
            boolean gerarC100, boolean gerarC110, boolean gerarC111, boolean gerarC120, boolean gerarC170, boolean gerarC175, boolean gerarC380, boolean gerarC381,
            boolean gerarC385, boolean gerarC395, boolean gerarC396, boolean gerarC400, boolean gerarC405, boolean gerarC481,
            boolean gerarC485, boolean gerarC500, boolean gerarC501, boolean gerarC505, boolean gerarC860, boolean gerarC870,
            boolean gerarD100, boolean gerarD101, boolean gerarD105, boolean gerarD500, boolean gerarD501, boolean gerarD505,
            boolean gerarF100, boolean gerarF120, boolean gerarF130, boolean gerarF150, boolean gerarF550, boolean gerarF600, boolean gerarF700,
            boolean gerarRegistro1010, boolean gerarRegistro1020, boolean gerarRegistro1900, boolean gerarP100, boolean gerarP200, boolean gerarP210) throws ThreadCanceladaException, Exception, ValidacaoException { 

        // The name and the directory are required, and the directory must already exist as a
        // directory. The two part files and the merged output are all created inside it, with
        // fixed part names.
        if (nomeArquivo == null) throw new ValidacaoException("Necessário informar o nome do arquivo.");
        if (diretorio == null) throw new ValidacaoException("Necessário informar o diretório.");
        File diretorioArquivo = new File(diretorio);
        if (!diretorioArquivo.isDirectory()) throw new ValidacaoException("Diretório informado não é um diretório válido.");
        if (!diretorioArquivo.exists()) throw new ValidacaoException("Diretório inexistente.");

        if (dataInicial == null) throw new ValidacaoException("Necessário informar a data inicial do período das informações."); 
        if (dataFinal == null) throw new ValidacaoException("Necessário informar a data final do período das informações.");
        // Only the month of dataInicial is kept. The calendar is then moved to dataFinal, so ano
        // below comes from the year of dataFinal, not dataInicial.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(dataInicial);
        Integer mesDataInicial = calendar.get(Calendar.MONTH) + 1;
        calendar.setTime(dataFinal);
        Integer mesDataFinal = calendar.get(Calendar.MONTH) + 1;

        // mes and ano select the period's Ed30 apuracao. They also filter the F120, F130, F600,
        // F700, P200, P210 and 0205 lookups, which take month and year rather than the exact
        // dates.
        Integer mes = mesDataInicial;
        Integer ano = calendar.get(Calendar.YEAR);

        // Both dates must share the same month number, and dataFinal may not come before
        // dataInicial, so the file covers a span inside one month.
        if (!mesDataInicial.equals(mesDataFinal)) throw new ValidacaoException("O mês do período final é diferente do período inicial.");
        if (dataFinal.compareTo(dataInicial) < 0) throw new ValidacaoException("O período final é menor que o período inicial.");

        // The active company supplies the 0000, 0100 and 0110 headers. Its state also provides the
        // ICMS rate printed in field 12 of every 0200 line, which is why its municipality is
        // required here.
        Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();

        // Returns 2 or 3 from dataInicial. The version changes 0110 field 05, which exists only
        // from version 3, and the payment indicator printed in C100 field 13.
        Integer versaoLayout = this.codigoVersaoLayout(dataInicial);

        if (empresaAtiva.getAa601ByAa65municipio() == null) throw new ValidacaoException("Necessário informar o município da empresa.");

        // Maps keys such as "C170-VL_ITEM" to an Integer. The Integer selects which stored value
        // getValor returns, or which "ea011vlrN" column a summary query exposes. For example, an
        // index of 5 makes the code read "ea011vlr5". Keys that are later compared with 130 must
        // exist, because unboxing a missing entry throws NullPointerException. An empty or absent
        // map stops the run.
        Map cposPorLayout = ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(4);
        if (cposPorLayout == null || cposPorLayout.size() == 0) throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 04.");
        
        // When all three P100 value keys are mapped to 130, P100 and P200 are turned off whatever
        // the caller asked for. P001 and P990 still depend on the gerarP100 flag as changed here.
        if (
            (Integer)cposPorLayout.get("P100-VL_REC_TOT_EST") == 130
            && (Integer)cposPorLayout.get("P100-VL_REC_ATIV_ESTAB") == 130
            && (Integer)cposPorLayout.get("P100-VL_EXC") == 130            
        ){
            gerarP100 = false;
            gerarP200 = false;
        }

        // The apuracao for ano and mes must already exist. Its incidence flag, revenue splits,
        // CSTs and rates are read by 0110, 0111, the CST selectors, F120, F130, F150, F550 and
        // P200.
        Ed30 apuracao = ed30Dao.findByUniqueKey(ano, mes);
        if (apuracao == null) throw new ValidacaoException("A apuração da receita bruta do período não foi realizada - SGT1510.");

        // EFDCTAAUXILIAR and CONCATENARMPS are read as numbers and treated as on when nonzero. A
        // missing parameter leaves the option off. ctaAuxiliarEfd makes selecionarCtaContabil
        // print an account's auxiliary code. concatenarMps is passed to every comporCodigoItem
        // call, so item codes in every record and in 0200 are built the same way.
        boolean ctaAuxiliarEfd = false;
        Decimal valorCtaAux = ab01Dao.findOneDecimalByCcp("EFDCTAAUXILIAR", "SGT");
        if (valorCtaAux != null)
            ctaAuxiliarEfd = (valorCtaAux.intValue() != 0);
        
        boolean concatenarMps = false;
        Decimal valorConcatMps = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
        if (valorConcatMps != null)
            concatenarMps = (valorConcatMps.intValue() != 0);

        // Both BOs are fetched once. itemBO builds item codes for A170, C170, C381 to C870, F100
        // and 0200. alteracaoItemBO is called after each 0205 line is written.
        final Ab50BO itemBO = ProcessoMultitec.factory.getAb50BO();
        final Ab510BO alteracaoItemBO = ProcessoMultitec.factory.getAb510BO();
        
        // Block 0 is split across two files. Its head and tail go to Parte1 and all other blocks
        // go to Parte2. The tail lists participants, units, items, accounts and cost centres
        // gathered while writing blocks A to F, and this split lets that tail still appear before
        // block A once the files are merged.
        String caminhoParte1 = diretorio + File.separator + "Parte1.txt";
        String caminhoParte2 = diretorio + File.separator + "Parte2.txt";
        TextFile parte1 = new TextFile(caminhoParte1, true, "|", TextFile.TipoArquivo.ESCRITA);
        TextFile parte2 = new TextFile(caminhoParte2, true, "|", TextFile.TipoArquivo.ESCRITA);
        
        // Everything that writes to the part files sits in this try, so the finally block closes
        // both whether generation completes, fails validation or is cancelled.
        try {
            
            // Ea40 entries collected while writing A111 and C111. Those with Ea401 children later
            // produce 1010 lines and those with Ea402 children produce 1020 lines. A set holds
            // each Ea40 object once, so an Ea40 referenced by several lines is not written twice
            // in block 1.
            Set<Ea40> ea40Registros1010 = new HashSet<Ea40>();

            Set<Ea40> ea40Registros1020 = new HashSet<Ea40>();

            // Ids of the selected companies. They are used to fetch the lists of EA and ED
            // centralizers that the block opening checks scan. The per-block loops resolve each
            // company's centralizer again, one at a time.
            List<Long> idsEmpresas = new ArrayList<Long>();
            for (Aa65 empresa : empresas)
                idsEmpresas.add(empresa.getAa65id());

            // centralizadorasEA feeds the contemDados checks for blocks A, C, D, F and P.
            // centralizadorasED is read only by the block F check for F550, F600 and F700.
            List<Aa65> centralizadorasEA = aa652Dao.findCentralizadorasByEmpresasAndTabela(idsEmpresas, "EA");
            List<Aa65> centralizadorasED = aa652Dao.findCentralizadorasByEmpresasAndTabela(idsEmpresas, "ED");

            //------------------- Registro 0
            //Contadores
            int linhas0 = 0;
            // linhas0 counts every block 0 line across both the head and the tail. Each qtd
            // counter counts one record type for its 9900 line. qtd0460 is declared with the
            // others and stays at zero.
            int qtd0111 = 0;
            int qtd0120 = 0;
            int qtd0140 = 0;
            int qtd0145 = 0;
            int qtd0150 = 0;
            int qtd0190 = 0;
            int qtd0200 = 0;
            int qtd0205 = 0;
            int qtd0206 = 0;
            int qtd0400 = 0;
            int qtd0450 = 0;
            int qtd0460 = 0;
            int qtd0500 = 0;
            int qtd0600 = 0;

            // Block 0 head, written immediately into Parte1. Its values come only from the inputs,
            // the active company and the apuracao, so nothing here waits on later blocks.
            super.setMensagem("Compondo registro 0000");
            parte1.print("0000"); //Campo 01
            // Field 02 is the layout version from codigoVersaoLayout. Field 04 prints empty when
            // the caller passes indicadorPerfil 9, and prints the number otherwise.
            parte1.print(versaoLayout, 3); //Campo 02
            parte1.print(codigoFinalidade); //Campo 03
            parte1.print(indicadorPerfil.intValue() == 9 ? null : indicadorPerfil); //Campo 04
            parte1.print(codigoAtividade); //Campo 05
            parte1.print(sdf.format(dataInicial)); //Campo 06
            parte1.print(sdf.format(dataFinal)); //Campo 07
            parte1.print(empresaAtiva.getAa65rs()); //Campo 08
            // filtrarNumeros keeps only the digits of the company number, so punctuation stored
            // with it never reaches the file.
            parte1.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni())); //Campo 09
            parte1.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf()); //Campo 10
            // The null branch prints 0 through the padded form. The municipality check above
            // already guarantees this branch is not taken for the active company.
            parte1.print(empresaAtiva.getAa601ByAa65municipio() == null ? Integer.valueOf(0) : empresaAtiva.getAa601ByAa65municipio().getAa601codibge(), 7, '0', true); //Campo 11
            parte1.print(retirarMascara(empresaAtiva.getAa65suframa())); //Campo 12
            parte1.print(empresaAtiva.getAa65indnatpj(), 2); //Campo 13
            parte1.print(empresaAtiva.getAa65tipoativ()); //Campo 14
            parte1.newLine();
            linhas0++;
            
            super.setMensagem("Compondo registro 0001");
            // 0001 is always written with 0, since the 0100 and 0110 lines always follow it.
            parte1.print("0001"); //Campo 01
            parte1.print(0); //Campo 02
            parte1.newLine();
            linhas0++;
            
            super.setMensagem("Compondo registro 0100");
            parte1.print("0100"); //Campo 01
            parte1.print(empresaAtiva.getAa65cnome()); //Campo 02
            // The accountant CPF is printed with its digits only. A null CRC becomes an empty
            // string so that its length can be taken, and a CRC longer than 15 characters is cut
            // to its first 15.
            parte1.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ccpf()), 11, '0', true); //Campo 03
            String crc = empresaAtiva.getAa65ccrc() == null ? "" : empresaAtiva.getAa65ccrc();
            parte1.print(crc.length() > 15 ? crc.substring(0, 15) : crc); //Campo 04
            parte1.print(empresaAtiva.getAa65ccnpj() == null ? null : StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresaAtiva.getAa65ccnpj()), 14, '0', true)); //Campo 05
            parte1.print(empresaAtiva.getAa62ByAa65ccep() == null ? null : empresaAtiva.getAa62ByAa65ccep().getAa62cep()); //Campo 06
            parte1.print(empresaAtiva.getAa65cendereco()); //Campo 07
            parte1.print(empresaAtiva.getAa65cnumero()); //Campo 08
            parte1.print(empresaAtiva.getAa65ccomplem()); //Campo 09
            parte1.print(empresaAtiva.getAa65cbairro()); //Campo 10
            // The area code is prepended only when one is stored. If the phone or fax number is
            // null the field is empty, even when an area code exists.
            parte1.print(empresaAtiva.getAa65cfone() == null ? null : (empresaAtiva.getAa65cdddfone() == null ? empresaAtiva.getAa65cfone() : (empresaAtiva.getAa65cdddfone() + empresaAtiva.getAa65cfone()))); //Campo 11
            parte1.print(empresaAtiva.getAa65cfax() == null ? null : (empresaAtiva.getAa65cdddfax() == null ? empresaAtiva.getAa65cfax() : (empresaAtiva.getAa65cdddfax() + empresaAtiva.getAa65cfax()))); //Campo 12
            parte1.print(empresaAtiva.getAa65cemail()); //Campo 13
            parte1.print(empresaAtiva.getAa601ByAa65cmunicipio() == null ? null : empresaAtiva.getAa601ByAa65cmunicipio().getAa601codibge(), 7, '0', true); //Campo 14
            parte1.newLine();
            linhas0++;
            
            super.setMensagem("Compondo registro 0110");
            parte1.print("0110"); //Campo 01
            parte1.print(apuracao.getEd30incidtrib()); //Campo 02
            // metaprop 0 prints an empty field 03. metaprop 2 later triggers the 0111 line.
            parte1.print(empresaAtiva.getAa65metaprop() == 0 ? null : empresaAtiva.getAa65metaprop()); //Campo 03 

            parte1.print(empresaAtiva.getAa65tipocontrib()); //Campo 04
            // Field 05 exists only from version 3 on. It is "9" when the apuracao incidence flag
            // is 2 and the active company's lucpresum is 1, and empty otherwise. Version 2 lines
            // end after field 04.
            if (versaoLayout >= 3)
                parte1.print((apuracao.getEd30incidtrib() == 2) && (empresaAtiva.getAa65lucpresum() == 1) ? "9" : null); //Campo 05 - Obrigatório a partir da versão 3
            parte1.newLine();
            linhas0++;
            
            // 0111 is written only when metaprop is 2. Field 06 is the sum of the four amounts
            // before formatting. For example, 100 + 20 + 0 + 30 prints "150,00".
            if (empresaAtiva.getAa65metaprop() == 2) {
                super.setMensagem("Compondo registro 0111");
                parte1.print("0111"); //Campo 01
                parte1.print(formatarValor(apuracao.getEd30rbtrib(), 2)); //Campo 02
                parte1.print(formatarValor(apuracao.getEd30rbnaotrib(), 2)); //Campo 03
                parte1.print(formatarValor(apuracao.getEd30rbexp(), 2)); //Campo 04
                parte1.print(formatarValor(apuracao.getEd30rbcumul(), 2)); //Campo 05
                parte1.print(formatarValor(apuracao.getEd30rbtrib().sum(apuracao.getEd30rbnaotrib()).sum(apuracao.getEd30rbexp()).sum(apuracao.getEd30rbcumul()), 2)); //Campo 06
                parte1.newLine();
                qtd0111++;
                linhas0++;
            }
            
            // A TreeSet sorts the month keys in ascending order, so 0120 lines follow date order
            // whatever order the caller's map uses. An empty map writes no 0120 line.
            TreeSet<Date> periodosInformados = new TreeSet<Date>();
            periodosInformados.addAll(complementosPorMes.keySet());
            for (Date dataPeriodo: periodosInformados) {
                super.setMensagem("Compondo registro 0120");
                parte1.print("0120"); //Campo 01
                parte1.print(sdfMesAno.format(dataPeriodo)); //Campo 02
                parte1.print(complementosPorMes.get(dataPeriodo)); //Campo 03
                parte1.newLine();
                qtd0120++;
                linhas0++;
            }

            // Maps keyed "companyId/otherId" that the comporRegistro helpers fill while other
            // records are written. The block 0 tail walks each map per company and emits 0150,
            // 0190, 0200, 0400 and 0450 only for entries that some line actually referenced. The
            // quoted string names each map's columns.
            MultiKeyMap mapaParticipantes = new MultiKeyMap("aa65, ab80id");
            MultiKeyMap mapaUnidades = new MultiKeyMap("aa65, unidade");
            MultiKeyMap mapaItens = new MultiKeyMap("aa65, ab50id");
            MultiKeyMap mapaNaturezas = new MultiKeyMap("aa65, ab19id");
            MultiKeyMap mapaComplementos = new MultiKeyMap("aa65, codigo, descricao");

            // contasUsadas gathers every raw account code that passes through
            // selecionarCtaContabil, for the 0500 lines. centrosCusto gathers every cost centre
            // printed in A170, F100, F120 or F130, for the 0600 lines.
            Set<String> contasUsadas = new HashSet<String>();
            Set<Ab20> centrosCusto = new HashSet<Ab20>();
            
            //------------------- Bloco A
            super.setMensagem("Compondo bloco A");
            //Contadores
            int linhasA = 0;
            // The A001 indicator comes from a page-0 probe over all EA centralizers. When
            // gerarA100 is off the probe returns false, and the block shrinks to just A001 and
            // A990.
            boolean temDadosBlocoA = contemDadosBlocoA(centralizadorasEA, dataInicial, dataFinal, gerarA100);
            
            parte2.print("A001"); //Campo 01
            parte2.print(temDadosBlocoA ? 0 : 1); //Campo 02
            parte2.newLine();
            linhasA++;

            //Contadores
            int qtdA010 = 0;
            int qtdA100 = 0;
            int qtdA110 = 0;
            int qtdA111 = 0;
            int qtdA120 = 0;
            int qtdA170 = 0;
            
            if (temDadosBlocoA) {
                // Several companies can share one EA centralizer. Its id is recorded the first
                // time it is seen, so its records are written once, under the A010 of the first
                // company in the list that maps to it.
                Set<Long> centralizadorasProcessadas = new HashSet<Long>();
                for (Aa65 empresa : empresas) {
                    Aa65 centralizadora = aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EA");
                    
                    if (centralizadorasProcessadas.contains(centralizadora.getAa65id())) continue;
                    
                    centralizadorasProcessadas.add(centralizadora.getAa65id());

                    boolean continuarA = true;
                    int paginaA = 0;
                    Set<Long> documentosIds = new HashSet<Long>();
                    // Pages are read until a page number returns no id from either the entry query
                    // or the exit query. Ids from both queries go into one set, so an id returned
                    // twice is kept once.
                    while (continuarA) {
                        if (isCancelado()) throw new ThreadCanceladaException();
                        super.setMensagem("Selecionando documentos para o registro A100. Página: " + paginaA);
                        continuarA = false;
                        for (Long idDoc : ea01Dao.findDocumentosByEFDRegistroA100pcEntrada(dataInicial, dataFinal, centralizadora.getAa65id(), paginaA)) {
                            documentosIds.add(idDoc); 
                            continuarA = true;
                        }
                        for (Long idDoc : ea01Dao.findDocumentosByEFDRegistroA100pcSaida(dataInicial, dataFinal, centralizadora.getAa65id(), paginaA)) {
                            documentosIds.add(idDoc);
                            continuarA = true;
                        }
                        paginaA++;
                    }

                    // A centralizer with no ids in the period gets no A010 line and no children.
                    if (documentosIds == null || documentosIds.size() == 0) continue;

                    parte2.print("A010"); //Campo 01
                    parte2.print(StringUtils.filtrarNumeros(empresa.getAa65ni())); //Campo 02
                    parte2.newLine();
                    linhasA++;
                    qtdA010++;

                    if (gerarA100) {

                        super.setMensagem("Compondo registro A100");

                        // The TreeSet sorts the ids in ascending order, so A100 lines follow id
                        // order rather than query order.
                        TreeSet<Long> documentosOrdenados = new TreeSet<Long>();
                        documentosOrdenados.addAll(documentosIds);

                        for (Long idDoc : documentosOrdenados) {

                            if (this.isCancelado()) throw new ThreadCanceladaException();

                            // The row is loaded fresh by id. Ids whose row can no longer be found
                            // are skipped without output.
                            Ea01 ea = ea01Dao.get(idDoc);

                            if (ea == null) continue;

                            // validacoes throws when the situation, its Ab12 detail or the Ea012
                            // municipality is missing. One incomplete row therefore stops the
                            // whole file. The next checks repeat the situation tests so the
                            // situacao value can be used below.
                            this.validacoes(ea);
                            super.setMensagem("Compondo registro A100 - Documento: " + ea.getEa01num());

                            if (ea.getAb19ByEa01sitdoc() == null)
                                throw new ValidacaoException("A situação do documento não foi informada. " + (ea.getEa01oper() == 0 ? "Documento de entrada: " : "Documento de saída: ") + ea.getEa01num());

                            // Ea012 is loaded before the branch because A111 and A120 read its
                            // Ea0121 and Ea0124 collections.
                            Ea012 ea012 = ea012Dao.findByUniqueKey(ea.getEa01id());

                            Ab12 situacao = ab12Dao.findByUniqueKey(ea.getAb19ByEa01sitdoc().getAb19id());
                            if (situacao == null) throw new ValidacaoException("A situação do documento " + ea.getAb19ByEa01sitdoc().getAb19codigo() + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");

                            // Situation detail codes 02 to 05 take the short A100 form. Only
                            // operation, emission, situation, series, subseries and number are
                            // printed, and the line registers no participant and gets no A110 to
                            // A170 children.
                            boolean semNota = ("02".equals(situacao.getAb12efd()) || "03".equals(situacao.getAb12efd()) || "04".equals(situacao.getAb12efd()) || "05".equals(situacao.getAb12efd()));

                            // retirarMascara turns a null series into an empty string, so the
                            // length checks below never see null. The series is cut to its first
                            // three characters; for example, "1234" prints "123".
                            String serie = retirarMascara(ea.getEa01serie());

                            if (semNota) {

                                parte2.print("A100"); //Campo 01
                                parte2.print(ea.getEa01oper()); //Campo 02
                                parte2.print(ea.getEa01emissao()); //Campo 03
                                parte2.print((String) null); //Campo 04
                                parte2.print(situacao.getAb12efd()); //Campo 05
                                parte2.print(serie.length() > 3 ? serie.substring(0, 3) : serie); //Campo 06
                                parte2.print(ea.getEa01subserie()); //Campo 07
                                parte2.print(ea.getEa01num()); //Campo 08
                                parte2.print((String) null); //Campo 09
                                parte2.print((String) null); //Campo 10
                                parte2.print((String) null); //Campo 11
                                parte2.print((String) null); //Campo 12  
                                parte2.print((String) null); //Campo 13
                                parte2.print((String) null); //Campo 14
                                parte2.print((String) null); //Campo 15
                                parte2.print((String) null); //Campo 16
                                parte2.print((String) null); //Campo 17
                                parte2.print((String) null); //Campo 18
                                parte2.print((String) null); //Campo 19
                                parte2.print((String) null); //Campo 20
                                parte2.print((String) null); //Campo 21

                                parte2.newLine();
                            } else {

                                parte2.print("A100"); //Campo 01
                                parte2.print(ea.getEa01oper()); //Campo 02
                                parte2.print(ea.getEa01emissao()); //Campo 03
                                parte2.print(ea.getAb80ByEa01ent().getAb80codigo()); //Campo 04
                                parte2.print(situacao.getAb12efd()); //Campo 05
                                parte2.print(serie.length() > 3 ? serie.substring(0, 3) : serie); //Campo 06
                                parte2.print(ea.getEa01subserie()); //Campo 07
                                parte2.print(ea.getEa01num()); //Campo 08
                                parte2.print(ea.getEa01chavenfe()); //Campo 09
                                // Fields 10 and 11 carry the same date. For operation 0 it is the
                                // dtes date, falling back to the emission date when dtes is null.
                                // For any other operation it is the emission date.
                                parte2.print(ea.getEa01oper() == 0 ? sdf.format(ea.getEa01dtes() == null ? ea.getEa01dtemis() : ea.getEa01dtes()) : sdf.format(ea.getEa01dtemis())); //Campo 10
                                parte2.print(ea.getEa01oper() == 0 ? sdf.format(ea.getEa01dtes() == null ? ea.getEa01dtemis() : ea.getEa01dtes()) : sdf.format(ea.getEa01dtemis())); //Campo 11

                                // Value fields read the value that the layout map selects for this
                                // key, rounded to two decimals. formatarValor prints the absolute
                                // value, so a negative stored amount appears without its sign.
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("A100-VL_DOC")), 2)); //Campo 12     

                                // Block A always uses the older payment coding, where no
                                // installments gives 9. C100 instead chooses by layout version.
                                parte2.print(verificarTipoPgtoAntiga(ea)); //Campo 13
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("A100-VL_DESC")), 2)); //Campo 14
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("A100-VL_BC_PIS")), 2)); //Campo 15
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("A100-VL_PIS")), 2)); //Campo 16
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("A100-VL_BC_COFINS")), 2)); //Campo 17
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("A100-VL_COFINS")), 2)); //Campo 18
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("A100-VL_PIS_RET")), 2)); //Campo 19
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("A100-VL_COFINS_RET")), 2)); //Campo 20
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("A100-VL_ISS")), 2)); //Campo 21

                                parte2.newLine();                                

                                // Registers the counterpart under the current company. The 0150
                                // tail then writes it once, however many lines reference it.
                                comporRegistro0150(mapaParticipantes, empresa, ea.getAb80ByEa01ent().getAb80id());
                            }
                            linhasA++;
                            qtdA100++;

                            if (!semNota) {

                                if (gerarA110) {
                                    // comporRegistroInfComplementar cuts the observation into
                                    // 255-character pieces. It registers some pieces as 0450 texts
                                    // under new codes and returns code and text pairs, one A110
                                    // line each. A null observation returns no rows.
                                    MultiMap infComplementar = comporRegistroInfComplementar(empresa, ea.getEa01obs2(), mapaComplementos);
                                    if (infComplementar != null && infComplementar.size() > 0) {
                                        for (int indiceA110 = 0; indiceA110 < infComplementar.size(); indiceA110++ ) {
                                            if (this.isCancelado()) throw new ThreadCanceladaException();
                                            super.setMensagem("Gerando registro A110 - Documento: " + ea.getEa01num());

                                            parte2.print("A110"); //Campo 01
                                            parte2.print(infComplementar.getValorString(indiceA110, "cod_inf")); //Campo 02
                                            parte2.print(infComplementar.getValorString(indiceA110, "txt_compl")); //Campo 03
                                            parte2.newLine();
                                            linhasA++;
                                            qtdA110++;
                                        }
                                    }
                                }

                                if (gerarA111) {
                                    super.setMensagem("Gerando registro A111 - Documento: " + ea.getEa01num());
                                    for (Ea0121 ea0121: ea012.getEa0121s()) {
                                        if (this.isCancelado()) throw new ThreadCanceladaException();

                                        Ea40 ea40 = ea0121.getEa40();
                                        // Ea40 entries whose ref equals 0 are skipped before they
                                        // are collected, so they reach neither A111 nor block 1.
                                        if (ea40.getEa40ref().equals(0)) continue;

                                        // Collection happens only for Ea40s that actually have
                                        // children of that kind. An Ea40 with neither kind still
                                        // gets its A111 line here but produces nothing in block 1.
                                        if (ea40.getEa401s() != null && ea40.getEa401s().size() > 0)
                                            ea40Registros1010.add(ea40);

                                        if (ea40.getEa402s() != null && ea40.getEa402s().size() > 0)
                                            ea40Registros1020.add(ea40);

                                        parte2.print("A111"); //Campo 01
                                        parte2.print(ea40.getEa40num()); //Campo 02
                                        parte2.print(ea40.getEa40proc()); //Campo 03
                                        parte2.newLine();
                                        linhasA++;
                                        qtdA111++;
                                    }                                
                                }

                                // A120 is written only for operation 0, one line per Ea0124 row of
                                // the Ea012.
                                if (gerarA120 && ea.getEa01oper() == 0) {
                                    for (Ea0124 ea0124: ea012.getEa0124s()) {
                                        if (this.isCancelado()) throw new ThreadCanceladaException();
                                        super.setMensagem("Compondo registro A120 - Documento: " + ea.getEa01num());
                                        parte2.print("A120"); //Campo 01
                                        parte2.print(formatarValor(ea0124.getEa0124total(), 2)); //Campo 02
                                        parte2.print(formatarValor(ea0124.getEa0124bcpis(), 2)); //Campo 03
                                        parte2.print(formatarValor(ea0124.getEa0124pis(), 2)); //Campo 04
                                        // Both payment dates are optional and print empty when
                                        // absent. The amounts print "0,00" when zero because the
                                        // two-argument formatarValor keeps zeros.
                                        parte2.print(ea0124.getEa0124pgtopis() == null ? null : sdf.format(ea0124.getEa0124pgtopis())); //Campo 05
                                        parte2.print(formatarValor(ea0124.getEa0124bccofins(), 2)); //Campo 06
                                        parte2.print(formatarValor(ea0124.getEa0124cofins(), 2)); //Campo 07
                                        parte2.print(ea0124.getEa0124pgtocofins() == null ? null : sdf.format(ea0124.getEa0124pgtocofins())); //Campo 08     
                                        parte2.print(ea0124.getEa0124execserv()); //Campo 09
                                        parte2.newLine();
                                        linhasA++;
                                        qtdA120++;
                                    }                                
                                }

                                if (gerarA170 && (ea.getEa011s() != null && ea.getEa011s().size() > 0)) {

                                    // Items are ordered by seq. The TreeSet treats equal seq
                                    // values as the same element, so seq must be unique within one
                                    // Ea01 or later items with a repeated seq are dropped.
                                    TreeSet<Ea011> itensOrdenados = new TreeSet<Ea011>(new Comparator<Ea011>() {
                                        @Override
                                        public int compare(Ea011 ea, Ea011 ea1) {
                                            return ea.getEa011seq().compareTo(ea1.getEa011seq());
                                        }
                                    });

                                    itensOrdenados.addAll(ea.getEa011s());
                                    
                                    for (Ea011 ea011: itensOrdenados) {

                                        if (this.isCancelado()) throw new ThreadCanceladaException();

                                        super.setMensagem("Compondo registro A170 - Documento: " + ea.getEa01num() + " Item: " + ea011.getEa011seq());

                                        Ab50 item = ea011.getAb50();

                                        // The item and its inventory unit are registered for the
                                        // 0200 and 0190 tail lines before the line is written. The
                                        // order does not matter, because registering is idempotent
                                        // per company and id.
                                        this.comporRegistro0200(mapaItens, empresa, item.getAb50id());
                                        this.comporRegistro0190(mapaUnidades, empresa, item.getAb50umi());

                                        parte2.print("A170"); //01
                                        parte2.print(ea011.getEa011seq()); //02
                                        parte2.print(itemBO.comporCodigoItem(item, concatenarMps)); //03
                                        parte2.print(ea011.getEa011complem()); //04

                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("A170-VL_ITEM")), 2)); //Campo 05
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("A170-VL_DESC")), 2)); //Campo 06
                                        parte2.print(ea011.getAb19ByEa011codbccred() == null ? null :ea011.getAb19ByEa011codbccred().getAb19codigo()); //Campo 07
                                        // Credit origin 0 prints empty, 1 prints 0, and any other
                                        // value prints 1.
                                        parte2.print(ea011.getEa011origemcred() == 0 ? null : (ea011.getEa011origemcred() == 1 ? 0 : 1)); //Campo 08

                                        // The CST selectors may replace the item's own CST with
                                        // the apuracao's for operation 0 when the base is nonzero.
                                        // The base is passed as the third argument for that test.
                                        parte2.print(selecionarCSTPis(apuracao, ea011, ea011.getValor((Integer) cposPorLayout.get("A170-VL_BC_PIS")))); //Campo 09
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("A170-VL_BC_PIS")), 2)); //Campo 10
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("A170-ALIQ_PIS")), 2)); //Campo 11
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("A170-VL_PIS")), 2)); //Campo 12  

                                        parte2.print(selecionarCSTCofins(apuracao, ea011, ea011.getValor((Integer) cposPorLayout.get("A170-VL_BC_COFINS")))); //Campo 13
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("A170-VL_BC_COFINS")), 2)); //Campo 14
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("A170-ALIQ_COFINS")), 2)); //Campo 15
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("A170-VL_COFINS")), 2)); //Campo 16  

                                        // Uses the debit side of the row's accounting entry for
                                        // operation 0 and the credit side otherwise. The call also
                                        // records the raw code for 0500, and prints the auxiliary
                                        // code when ctaAuxiliarEfd is on.
                                        parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 17
                                        parte2.print(ea011.getAb20() == null ? null : ea011.getAb20().getAb20codigo()); //Campo 18

                                        parte2.newLine();                                   
                                        linhasA++;
                                        qtdA170++;
                                        
                                        // Cost centres printed in field 18 are also kept for the
                                        // 0600 lines.
                                        if (ea011.getAb20() != null)
                                            centrosCusto.add(ea011.getAb20());
                                    }
                                }
                            }
                        }
                    }
                }   
            }
 
            // The closing line counts itself, so the counter is raised before A990 prints it.
            linhasA++;
            parte2.print("A990"); //Campo 01
            parte2.print(linhasA); //Campo 02
            parte2.newLine();
            
            //------------------- Bloco C
            super.setMensagem("Compondo bloco C");
            //Contadores
            int linhasC = 0;

            // The C001 indicator probes page 0 of each enabled C source (C100, C380, C395, C400,
            // C500, C860) across all EA centralizers. Child flags such as C170 do not affect it.
            boolean temDadosBlocoC = contemDadosBlocoC(centralizadorasEA, dataInicial, dataFinal, gerarC100, gerarC380, gerarC395, gerarC400, gerarC500, gerarC860);
            
            parte2.print("C001"); //Campo 01
            parte2.print(temDadosBlocoC ? 0 : 1); //Campo 02
            parte2.newLine();
            linhasC++;

            //Contadores
            int qtdC010 = 0;
            int qtdC100 = 0;
            int qtdC110 = 0;
            int qtdC111 = 0;
            int qtdC120 = 0;
            int qtdC170 = 0;
            int qtdC175 = 0;

            int qtdC380 = 0;
            int qtdC381 = 0;
            int qtdC385 = 0;

            int qtdC395 = 0;
            int qtdC396 = 0;

            int qtdC400 = 0;
            int qtdC405 = 0;
            int qtdC481 = 0;
            int qtdC485 = 0;

            int qtdC500 = 0;
            int qtdC501 = 0;
            int qtdC505 = 0;

            int qtdC860 = 0;
            int qtdC870 = 0;
            
            if (temDadosBlocoC){
                Set<Long> centralizadorasProcessadas = new HashSet<Long>();
                for (Aa65 empresa: empresas) {
                    Aa65 centralizadora = aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EA");

                    if (centralizadorasProcessadas.contains(centralizadora.getAa65id())) continue;

                    centralizadorasProcessadas.add(centralizadora.getAa65id());

                    // Each centralizer is checked again on its own, so one without C data gets no
                    // C010, even though the block as a whole has data.
                    if (!contemDadosBlocoC(centralizadora, dataInicial, dataFinal, gerarC100, gerarC380, gerarC395, gerarC400, gerarC500, gerarC860)) continue;

                    parte2.print("C010"); //Campo 01
                    parte2.print(StringUtils.filtrarNumeros(empresa.getAa65ni())); //Campo 02
                    // C010 field 03 is the fixed value "2".
                    parte2.print("2"); //Campo 03
                    parte2.newLine();
                    linhasC++;
                    qtdC010++;

                    if (gerarC100) {

                        super.setMensagem("Compondo registro C100");

                        boolean continuarC100 = true;
                        int paginaC100 = 0;
                        Set<Long> documentosIds = new HashSet<Long>();
                        // Same paging scheme as block A. Pages are read until both the entry and
                        // exit queries return nothing for a page number, and ids are merged into a
                        // set.
                        while (continuarC100) {
                            if (this.isCancelado()) throw new ThreadCanceladaException();
                            super.setMensagem("Selecionando documentos para o registro C100. Página: " + paginaC100);
                            continuarC100 = false;
                            for (Long idDoc : ea01Dao.findDocumentosByEFDRegistroC100PCEntrada(dataInicial, dataFinal, centralizadora.getAa65id(), paginaC100)) {
                                documentosIds.add(idDoc); 
                                continuarC100 = true;
                            }
                            for (Long idDoc : ea01Dao.findDocumentosByEFDRegistroC100PCSaída(dataInicial, dataFinal, centralizadora.getAa65id(), paginaC100)) {
                                documentosIds.add(idDoc);
                                continuarC100 = true;
                            }
                            paginaC100++;
                        }

                        TreeSet<Long> documentosOrdenados = new TreeSet<Long>();
                        documentosOrdenados.addAll(documentosIds);

                        for (Long idDoc : documentosOrdenados) {

                            if (this.isCancelado()) throw new ThreadCanceladaException();

                            Ea01 ea = ea01Dao.get(idDoc);

                            if (ea == null) continue;

                            this.validacoes(ea);
                            super.setMensagem("Compondo registro C100 - Documento: " + ea.getEa01num());

                            if (ea.getAb19ByEa01sitdoc() == null)
                                throw new ValidacaoException("A situação do documento não foi informada. " + (ea.getEa01oper() == 0 ? "Documento de entrada: " : "Documento de saída: ") + ea.getEa01num());

                            Ea012 ea012 = ea012Dao.findByUniqueKey(ea.getEa01id());

                            Ab12 situacao = ab12Dao.findByUniqueKey(ea.getAb19ByEa01sitdoc().getAb19id());
                            if (situacao == null) throw new ValidacaoException("A situação do documento " + ea.getAb19ByEa01sitdoc().getAb19codigo() + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
                            
                            // The model code comes from the Ab15 type. C100 fields 05 print it,
                            // and C175 below runs only when it is "65".
                            String ab15modelo = ea.getAb15ByEa01tipo().getAb15modelo();
                            boolean semNota = ("02".equals(situacao.getAb12efd()) || "03".equals(situacao.getAb12efd()) || "04".equals(situacao.getAb12efd()) || "05".equals(situacao.getAb12efd()));

                            String serie = retirarMascara(ea.getEa01serie());

                            // Short form for situation detail codes 02 to 05. Model, situation,
                            // series, number and key are still printed, with no participant,
                            // values or children.
                            if (semNota) {
                                parte2.print("C100"); //Campo 01
                                parte2.print(ea.getEa01oper()); //Campo 02
                                parte2.print(ea.getEa01emissao()); //Campo 03
                                parte2.print((String) null); //Campo 04
                                parte2.print(ab15modelo); //Campo 05
                                parte2.print(situacao.getAb12efd()); //Campo 06
                                parte2.print(serie.length() > 3 ? serie.substring(0, 3) : serie); //Campo 07
                                parte2.print(ea.getEa01num()); //Campo 08
                                parte2.print(ea.getEa01chavenfe()); //Campo 09
                                parte2.print((String) null); //Campo 10
                                parte2.print((String) null); //Campo 11
                                parte2.print((String) null); //Campo 12 - Valor
                                parte2.print((String) null); //Campo 13 - Pagto.
                                parte2.print((String) null); //Campo 14  
                                parte2.print((String) null); //Campo 15
                                parte2.print((String) null); //Campo 16
                                parte2.print((String) null); //Campo 17
                                parte2.print((String) null); //Campo 18
                                parte2.print((String) null); //Campo 19
                                parte2.print((String) null); //Campo 20
                                parte2.print((String) null); //Campo 21
                                parte2.print((String) null); //Campo 22
                                parte2.print((String) null); //Campo 23
                                parte2.print((String) null); //Campo 24
                                parte2.print((String) null); //Campo 25
                                parte2.print((String) null); //Campo 26
                                parte2.print((String) null); //Campo 27
                                parte2.print((String) null); //Campo 28
                                parte2.print((String) null); //Campo 29
                                parte2.newLine();
                            } else {
                                parte2.print("C100"); //Campo 01
                                parte2.print(ea.getEa01oper()); //Campo 02
                                parte2.print(ea.getEa01emissao()); //Campo 03
                                parte2.print(ea.getAb80ByEa01ent().getAb80codigo()); //Campo 04
                                parte2.print(ab15modelo); //Campo 05
                                parte2.print(situacao.getAb12efd()); //Campo 06
                                parte2.print(serie.length() > 3 ? serie.substring(0, 3) : serie); //Campo 07
                                parte2.print(ea.getEa01num()); //Campo 08
                                parte2.print(ea.getEa01chavenfe()); //Campo 09
                                parte2.print(ea.getEa01dtemis() == null ? null : sdf.format(ea.getEa01dtemis())); //Campo 10
                                // Field 11 is empty when dtes is null or falls after dataFinal, so
                                // an entry date past the period end is left out.
                                parte2.print(ea.getEa01dtes() == null ? null : ea.getEa01dtes().compareTo(dataFinal) > 0 ? null : sdf.format(ea.getEa01dtes())); //Campo 11
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_DOC")), 2)); //Campo 12 - Valor
                                // Layout 3 or later prints 2 for a row without installments, and
                                // earlier layouts print 9. A single installment due on or before
                                // emission gives 0, and anything else gives 1.
                                parte2.print(verificarTipoPgto(ea, versaoLayout)); //Campo 13 - Pagto.
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_DESC")), 2)); //Campo 14  
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_ABAT_NT")), 2)); //Campo 15
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_MERC")), 2)); //Campo 16
                                // Freight indicator: despfrete 0 prints 9, 3 prints 2, 2 prints 1,
                                // and any other value prints 0. For example, despfrete 1 prints 0.
                                parte2.print(ea012.getEa012despfrete().equals(0) ? 9 : (ea012.getEa012despfrete().equals(3) ? 2 : (ea012.getEa012despfrete().equals(2) ? 1 : 0))); //Campo 17
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_FRT")), 2)); //Campo 18
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_SEG")), 2)); //Campo 19
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_OUT_DA")), 2)); //Campo 20
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_BC_ICMS")), 2)); //Campo 21
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_ICMS")), 2)); //Campo 22
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_BC_ICMS_ST")), 2)); //Campo 23
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_ICMS_ST")), 2)); //Campo 24
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_IPI")), 2)); //Campo 25
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_PIS")), 2)); //Campo 26
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_COFINS")), 2)); //Campo 27
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_PIS_ST")), 2)); //Campo 28
                                parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C100-VL_COFINS_ST")), 2)); //Campo 29
                                parte2.newLine();

                                comporRegistro0150(mapaParticipantes, empresa, ea.getAb80ByEa01ent().getAb80id());
                            }
                            linhasC++;
                            qtdC100++;

                            // Registros filhos apenas para documentos que não sejam cancelados/inutilizados/denegados
                            if (!semNota) {

                                // C110 uses the same complement splitting as A110. The codes are
                                // drawn from the shared mapaComplementos, so they continue the
                                // numbering used by earlier A110, D100 and D500 texts.
                                if (gerarC110) {
                                    MultiMap infComplementar = comporRegistroInfComplementar(empresa, ea.getEa01obs2(), mapaComplementos);
                                    if (infComplementar != null && infComplementar.size() > 0) {
                                        for (int indiceC110 = 0; indiceC110 < infComplementar.size(); indiceC110++) {
                                            if (this.isCancelado()) throw new ThreadCanceladaException();
                                            super.setMensagem("Gerando registro C110 - Documento: " + ea.getEa01num());

                                            parte2.print("C110"); //Campo 01
                                            parte2.print(infComplementar.getValorString(indiceC110, "cod_inf")); //Campo 02
                                            parte2.print(infComplementar.getValorString(indiceC110, "txt_compl")); //Campo 03
                                            parte2.newLine();
                                            linhasC++;
                                            qtdC110++;
                                        }
                                    }
                                }

                                // Collects Ea40 entries into the same two sets as A111, so block 1
                                // sees references from both blocks.
                                if (gerarC111) {                                    
                                    for (Ea0121 ea0121: ea012.getEa0121s()) {

                                        super.setMensagem("Gerando registro C111 - Documento: " + ea.getEa01num());

                                        if (this.isCancelado()) throw new ThreadCanceladaException();

                                        Ea40 ea40 = ea0121.getEa40();
                                        if (ea40.getEa40ref().equals(0)) continue;

                                        if (ea40.getEa401s() != null && ea40.getEa401s().size() > 0)
                                            ea40Registros1010.add(ea40);

                                        if (ea40.getEa402s() != null && ea40.getEa402s().size() > 0)
                                            ea40Registros1020.add(ea40);

                                        parte2.print("C111"); //Campo 01
                                        parte2.print(ea40.getEa40num()); //Campo 02
                                        parte2.print(ea40.getEa40proc()); //Campo 03
                                        parte2.newLine();
                                        linhasC++;
                                        qtdC111++;
                                    }
                                }

                                // C120 is written only for operation 0. Field 03 is the number
                                // with '.', '/' and '-' removed.
                                if (gerarC120 && ea.getEa01oper() == 0) {
                                    for (Ea0124 ea0124: ea012.getEa0124s()) {
                                        if (this.isCancelado()) throw new ThreadCanceladaException();
                                        super.setMensagem("Compondo registro C120 - Documento: " + ea.getEa01num());
                                        parte2.print("C120"); //Campo 01
                                        parte2.print(ea0124.getEa0124tipo()); //Campo 02
                                        parte2.print(retirarMascara(ea0124.getEa0124num())); //Campo 03
                                        parte2.print(formatarValor(ea0124.getEa0124pis(), 2)); //Campo 04
                                        parte2.print(formatarValor(ea0124.getEa0124cofins(), 2)); //Campo 05
                                        parte2.print(ea0124.getEa0124drawback()); //Campo 06
                                        parte2.newLine();
                                        linhasC++;
                                        qtdC120++;
                                    }
                                }

                                // C170 runs only for rows that have items. Lines follow ascending
                                // seq, with the same uniqueness rule on seq as A170.
                                if (gerarC170 && (ea.getEa011s() != null && ea.getEa011s().size() > 0)) {

                                    TreeSet<Ea011> itensOrdenados = new TreeSet<Ea011>(new Comparator<Ea011>() {
                                        @Override
                                        public int compare(Ea011 ea, Ea011 ea1) {
                                            return ea.getEa011seq().compareTo(ea1.getEa011seq());
                                        }
                                    });

                                    itensOrdenados.addAll(ea.getEa011s());
                                    
                                    for (Ea011 ea011: itensOrdenados) {

                                        if (this.isCancelado()) throw new ThreadCanceladaException();

                                        super.setMensagem("Compondo registro C170 - Documento: " + ea.getEa01num() + " Item: " + ea011.getEa011seq());

                                        Ab50 item = ea011.getAb50();

                                        this.comporRegistro0200(mapaItens, empresa, item.getAb50id());

                                        parte2.print("C170"); //Campo 01
                                        parte2.print(ea011.getEa011seq()); //Campo 02
                                        parte2.print(itemBO.comporCodigoItem(item, concatenarMps)); //Campo 03
                                        parte2.print(ea011.getEa011complem()); //Campo 04
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-QTD")), 5)); //Campo 05
                                        
                                        // Operation 1 uses the selling unit and every other
                                        // operation uses the buying unit. Both that unit and the
                                        // item's inventory unit are registered for 0190, so a line
                                        // can add two units.
                                        String unidade = ea.getEa01oper() == 1 ? ea011.getEa011umv() : ea011.getEa011umc();
                                        parte2.print(unidade); //Campo 06
                                        
                                        this.comporRegistro0190(mapaUnidades, empresa, unidade);
                                        this.comporRegistro0190(mapaUnidades, empresa, item.getAb50umi());

                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_ITEM")), 2)); //Campo 07
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_DESC")), 2)); //Campo 08
                                        // Field 09 is 1 when sce is 0, and 0 for any other value.
                                        parte2.print(ea.getEa01sce() == 0 ? 1 : 0); //Campo 09

                                        parte2.print(ea011.getAb19ByEa011csticms() == null ? null : ea011.getAb19ByEa011csticms().getAb19codigo()); //Campo 10
                                        parte2.print(ea011.getAb13() == null ? null : ea011.getAb13().getAb13codigo()); //Campo 11
                                        parte2.print(ea011.getAb19ByEa011natoper() == null ? null : ea011.getAb19ByEa011natoper().getAb19codigo()); //Campo 12

                                        // Only C170 registers natures, so every 0400 line comes
                                        // from a C170 item.
                                        if (ea011.getAb19ByEa011natoper() != null)
                                            this.comporRegistro0400(mapaNaturezas, empresa, ea011.getAb19ByEa011natoper().getAb19id());

                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_BC_ICMS")), 2)); //Campo 13
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-ALIQ_ICMS")), 2)); //Campo 14
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_ICMS")), 2)); //Campo 15

                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_BC_ICMS_ST")), 2)); //Campo 16
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-ALIQ_ST")), 2)); //Campo 17
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_ICMS_ST")), 2)); //Campo 18

                                        // Field 19 is the fixed "0" and field 21 is left empty.
                                        parte2.print("0"); //Campo 19
                                        parte2.print(ea011.getAb19ByEa011cstipi() == null ? null : ea011.getAb19ByEa011cstipi().getAb19codigo()); //Campo 20
                                        parte2.print((String) null); //Campo 21
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_BC_IPI")), 2)); //Campo 22
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-ALIQ_IPI")), 2)); //Campo 23
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_IPI")), 2)); //Campo 24

                                        parte2.print(selecionarCSTPis(apuracao, ea011, ea011.getValor((Integer) cposPorLayout.get("C170-VL_BC_PIS")))); //Campo 25
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_BC_PIS")), 2)); //Campo 26
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-ALIQ_PIS")), 2)); //Campo 27
                                        // Quantity bases use three decimals and per-quantity rates
                                        // use four. With the third argument false, both print
                                        // empty when zero instead of "0,000".
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-QUANT_BC_PIS")), 3, false)); //Campo 28
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-ALIQ_PIS_QUANT")), 4, false)); //Campo 29
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_PIS")), 2)); //Campo 30

                                        parte2.print(selecionarCSTCofins(apuracao, ea011, ea011.getValor((Integer) cposPorLayout.get("C170-VL_BC_COFINS")))); //Campo 31
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_BC_COFINS")), 2)); //Campo 32
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-ALIQ_COFINS")), 2)); //Campo 33
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-QUANT_BC_COFINS")), 3, false)); //Campo 34
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-ALIQ_COFINS_QUANT")), 4, false)); //Campo 35
                                        parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C170-VL_COFINS")), 2)); //Campo 36

                                        parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 37

                                        parte2.newLine();
                                        linhasC++;
                                        qtdC170++;
                                    }
                                }

                                // C175 applies only to model "65" rows with items. Its amounts
                                // arrive summed by findResumoValoresC175PC, which receives the
                                // layout indexes and returns one row per class code.
                                if (gerarC175 && ab15modelo.equals("65") && (ea.getEa011s() != null && ea.getEa011s().size() > 0)) {
                                    ListResultSet resumoC175 = ea011Dao.findResumoValoresC175PC(ea.getEa01id(),
                                        (Integer) cposPorLayout.get("C175-VL_OPR"),
                                        (Integer) cposPorLayout.get("C175-VL_DESC"),
                                        (Integer) cposPorLayout.get("C175-VL_BC_PIS"),
                                        (Integer) cposPorLayout.get("C175-ALIQ_PIS"),
                                        (Integer) cposPorLayout.get("C175-QUANT_BC_PIS"),
                                        (Integer) cposPorLayout.get("C175-ALIQ_PIS_QUANT"),
                                        (Integer) cposPorLayout.get("C175-VL_PIS"),
                                        (Integer) cposPorLayout.get("C175-VL_BC_COFINS"),
                                        (Integer) cposPorLayout.get("C175-ALIQ_COFINS"),
                                        (Integer) cposPorLayout.get("C175-QUANT_BC_COFINS"),
                                        (Integer) cposPorLayout.get("C175-ALIQ_COFINS_QUANT"),
                                        (Integer) cposPorLayout.get("C175-VL_COFINS")
                                    );

                                    if (resumoC175 != null && resumoC175.size() > 0) {
                                        for (int indiceC175 = 0; indiceC175 < resumoC175.size(); indiceC175++) {
                                            parte2.print("C175"); //Campo 01
                                            parte2.print(resumoC175.getString(indiceC175, "ab13codigo")); //Campo 02
                                            // A key mapped to 130 is never read from the result.
                                            // VL_OPR then prints "0,00" and the other fields print
                                            // empty. Any other index names the column, "ea011vlr"
                                            // followed by the index.
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-VL_OPR")) == 130 ? new Decimal(0) : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-VL_OPR")), 2)); //Campo 03
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-VL_DESC")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-VL_DESC")), 2, false)); //Campo 04

                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-VL_BC_PIS")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-VL_BC_PIS")), 2, false)); //Campo 05
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-ALIQ_PIS")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-ALIQ_PIS")), 4, false)); //Campo 06
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-QUANT_BC_PIS")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-QUANT_BC_PIS")), 3, false)); //Campo 07
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-ALIQ_PIS_QUANT")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-ALIQ_PIS_QUANT")), 4, false)); //Campo 08
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-VL_PIS")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-VL_PIS")), 2, false)); //Campo 09
                                            
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-VL_BC_COFINS")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-VL_BC_COFINS")), 2, false)); //Campo 10
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-ALIQ_COFINS")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-ALIQ_COFINS")), 4, false)); //Campo 11
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-QUANT_BC_COFINS")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-QUANT_BC_COFINS")), 3, false)); //Campo 12
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-ALIQ_COFINS_QUANT")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-ALIQ_COFINS_QUANT")), 4, false)); //Campo 13
                                            parte2.print(formatarValor(((Integer) cposPorLayout.get("C175-VL_COFINS")) == 130 ? null : resumoC175.getDecimal(indiceC175, "ea011vlr"+cposPorLayout.get("C175-VL_COFINS")), 2, false)); //Campo 14
                                            
                                            parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 15
                                            parte2.print((String) null); //Campo 16
                                            
                                            parte2.newLine();
                                            linhasC++;
                                            qtdC175++;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (gerarC380) {

                        // C380 groups rows by model code: one C380 per model carries the number
                        // range, date range and totals. C381 is keyed by "PIS CST/rate/item code"
                        // and C385 the same way for COFINS.
                        MultiKeyMap mapaC380 = 
                                new MultiKeyMap("cod_mod, num_doc_ini, num_doc_fin, dt_emis_ini, dt_emis_fin, vl_doc, vl_doc_canc");

                        MultiKeyMap mapaC381 = 
                                new MultiKeyMap("cst, cod_item, vl_item, vl_bc_pis, aliq_pis, quant_bc_pis, aliq_pis_quant, vl_pis, cod_cta");

                        MultiKeyMap mapaC385 = 
                                new MultiKeyMap("cst, cod_item, vl_item, vl_bc_cofins, aliq_cofins, quant_bc_cofins, aliq_cofins_quant, vl_cofins, cod_cta");

                        // Pages are fetched until an empty one. Unlike C100, this query returns
                        // the rows themselves, so no second lookup by id is needed.
                        int paginaC380 = 0;
                        List<Ea01> documentos = ea01Dao.findDocumentosByEFDRegistroC380PC(dataInicial, dataFinal, centralizadora.getAa65id(), paginaC380);
                        while (documentos.size() > 0) {

                            for (Ea01 ea : documentos) {
                                if (this.isCancelado()) throw new ThreadCanceladaException();
                                super.setMensagem("Compondo registro C380 - Documento: " + ea.getEa01num());

                                String ab15modelo = ea.getAb15ByEa01tipo().getAb15modelo();

                                // Keeps the lowest and highest number and emission date seen for
                                // the model. For numbers 15, 12 and 20 the range ends as 12 to 20.
                                // The date tests work the same way with compareTo.
                                if (mapaC380 == null || mapaC380.getValorInteger(ab15modelo, "num_doc_ini") == null || mapaC380.getValorInteger(ab15modelo, "num_doc_ini") > ea.getEa01num())
                                    mapaC380.put(ab15modelo, "num_doc_ini", ea.getEa01num());

                                if (mapaC380 == null || mapaC380.getValorInteger(ab15modelo, "num_doc_fin") == null || mapaC380.getValorInteger(ab15modelo, "num_doc_fin") < ea.getEa01num())
                                    mapaC380.put(ab15modelo, "num_doc_fin", ea.getEa01num());

                                if (mapaC380 == null || mapaC380.getValorDate(ab15modelo, "dt_emis_ini") == null || mapaC380.getValorDate(ab15modelo, "dt_emis_ini").compareTo(ea.getEa01dtemis()) > 0)
                                    mapaC380.put(ab15modelo, "dt_emis_ini", ea.getEa01dtemis());

                                if (mapaC380 == null || mapaC380.getValorDate(ab15modelo, "dt_emis_fin") == null || mapaC380.getValorDate(ab15modelo, "dt_emis_fin").compareTo(ea.getEa01dtemis()) < 0)
                                    mapaC380.put(ab15modelo, "dt_emis_fin", ea.getEa01dtemis());

                                mapaC380.put(ab15modelo, "cod_mod", ea.getAb15ByEa01tipo().getAb15modelo());

                                // A row with a cancdata adds to vl_doc_canc only. The continue
                                // also keeps its items out of C381 and C385.
                                if (ea.getEa01cancdata() != null) {
                                    mapaC380.put(ab15modelo, "vl_doc_canc", mapaC380.getValorDecimal(ab15modelo, "vl_doc_canc").sum(ea.getValor((Integer) cposPorLayout.get("C380-VL_DOC_CANC"))));
                                    continue;
                                }

                                // Rows without a cancdata add their layout-selected value to
                                // vl_doc for the model.
                                mapaC380.put(ab15modelo, "vl_doc", mapaC380.getValorDecimal(ab15modelo, "vl_doc").sum(ea.getValor((Integer) cposPorLayout.get("C380-VL_DOC"))));

                                TreeSet<Ea011> itensOrdenados = new TreeSet<Ea011>(new Comparator<Ea011>() {
                                    @Override
                                    public int compare(Ea011 ea, Ea011 ea1) {
                                        return ea.getEa011seq().compareTo(ea1.getEa011seq());
                                    }
                                });

                                // Items are added through a seq-ordered TreeSet, so the summing
                                // below follows seq order. Repeated seq values collapse as in
                                // C170.
                                itensOrdenados.addAll(ea.getEa011s());

                                for (Ea011 ea011: itensOrdenados) {

                                    if (this.isCancelado()) throw new ThreadCanceladaException();

                                    super.setMensagem("Compondo registro C381/C385 - Documento: " + ea.getEa01num() + " Item: " + ea011.getEa011seq());

                                    Ab50 item = ea011.getAb50();

                                    this.comporRegistro0200(mapaItens, empresa, item.getAb50id());
                                    this.comporRegistro0190(mapaUnidades, empresa, item.getAb50umi());


                                    // The key joins the PIS CST, the rate value and the raw item
                                    // code with '/'. Lines with equal keys sum into one C381:
                                    // amounts are added, while rates and the account are
                                    // overwritten by the latest line.
                                    String chaveC381 = (ea011.getAb19ByEa011cstpis() == null ? "" : ea011.getAb19ByEa011cstpis().getAb19codigo()) + "/" + ea011.getValor((Integer) cposPorLayout.get("C381-ALIQ_PIS")) + "/" + item.getAb50codigo();

                                    mapaC381.put(chaveC381, "cst", ea011.getAb19ByEa011cstpis().getAb19codigo());                                     
                                    mapaC381.put(chaveC381, "cod_item", itemBO.comporCodigoItem(item, concatenarMps));                                     
                                    // When a field is mapped to 130, the entry is stored as null
                                    // instead of summed, and that C381 field prints empty.
                                    mapaC381.put(chaveC381, "vl_item", ((Integer) cposPorLayout.get("C381-VL_ITEM")) == 130 ? null : mapaC381.getValorDecimal(chaveC381, "vl_item").sum(ea011.getValor((Integer) cposPorLayout.get("C381-VL_ITEM"))));                                     
                                    mapaC381.put(chaveC381, "vl_bc_pis", ((Integer) cposPorLayout.get("C381-VL_BC_PIS")) == 130 ? null : mapaC381.getValorDecimal(chaveC381, "vl_bc_pis").sum(ea011.getValor((Integer) cposPorLayout.get("C381-VL_BC_PIS"))));                                     
                                    mapaC381.put(chaveC381, "aliq_pis", ((Integer) cposPorLayout.get("C381-ALIQ_PIS")) == 130 ? null : ea011.getValor((Integer) cposPorLayout.get("C381-ALIQ_PIS")));                                     
                                    mapaC381.put(chaveC381, "quant_bc_pis", ((Integer) cposPorLayout.get("C381-QUANT_BC_PIS")) == 130 ? null : mapaC381.getValorDecimal(chaveC381, "quant_bc_pis").sum(ea011.getValor((Integer) cposPorLayout.get("C381-QUANT_BC_PIS"))));                                     
                                    mapaC381.put(chaveC381, "aliq_pis_quant", ((Integer) cposPorLayout.get("C381-ALIQ_PIS_QUANT")) == 130 ? null : ea011.getValor((Integer) cposPorLayout.get("C381-ALIQ_PIS_QUANT")));                                     
                                    mapaC381.put(chaveC381, "vl_pis", ((Integer) cposPorLayout.get("C381-VL_PIS")) == 130 ? null : mapaC381.getValorDecimal(chaveC381, "vl_pis").sum(ea011.getValor((Integer) cposPorLayout.get("C381-VL_PIS"))));                                     
                                    // The account stored is the one returned for the latest row
                                    // that hit the key.
                                    mapaC381.put(chaveC381, "cod_cta", selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas));                                     

                                    // Same key scheme for COFINS, using the COFINS CST and the
                                    // C385 rate value.
                                    String chaveC385 = (ea011.getAb19ByEa011cstcofins() == null ? "" : ea011.getAb19ByEa011cstcofins().getAb19codigo()) + "/" + ea011.getValor((Integer) cposPorLayout.get("C385-ALIQ_COFINS")) + "/" + item.getAb50codigo();

                                    mapaC385.put(chaveC385, "cst", ea011.getAb19ByEa011cstcofins().getAb19codigo());
                                    mapaC385.put(chaveC385, "cod_item", itemBO.comporCodigoItem(item, concatenarMps));
                                    mapaC385.put(chaveC385, "vl_item", ((Integer) cposPorLayout.get("C385-VL_ITEM")) == 130 ? null : mapaC385.getValorDecimal(chaveC385, "vl_item").sum(ea011.getValor((Integer) cposPorLayout.get("C385-VL_ITEM"))));
                                    mapaC385.put(chaveC385, "vl_bc_cofins", ((Integer) cposPorLayout.get("C385-VL_BC_COFINS")) == 130 ? null : mapaC385.getValorDecimal(chaveC385, "vl_bc_cofins").sum(ea011.getValor((Integer) cposPorLayout.get("C385-VL_BC_COFINS"))));
                                    mapaC385.put(chaveC385, "aliq_cofins", ((Integer) cposPorLayout.get("C385-ALIQ_COFINS")) == 130 ? null : ea011.getValor((Integer) cposPorLayout.get("C385-ALIQ_COFINS")));
                                    mapaC385.put(chaveC385, "quant_bc_cofins", ((Integer) cposPorLayout.get("C385-QUANT_BC_COFINS")) == 130 ? null : mapaC385.getValorDecimal(chaveC385, "quant_bc_cofins").sum(ea011.getValor((Integer) cposPorLayout.get("C385-QUANT_BC_COFINS"))));
                                    mapaC385.put(chaveC385, "aliq_cofins_quant", ((Integer) cposPorLayout.get("C385-ALIQ_COFINS_QUANT")) == 130 ? null : ea011.getValor((Integer) cposPorLayout.get("C385-ALIQ_COFINS_QUANT")));
                                    mapaC385.put(chaveC385, "vl_cofins", ((Integer) cposPorLayout.get("C385-VL_COFINS")) == 130 ? null : mapaC385.getValorDecimal(chaveC385, "vl_cofins").sum(ea011.getValor((Integer) cposPorLayout.get("C385-VL_COFINS"))));
                                    mapaC385.put(chaveC385, "cod_cta", selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas));                                     
                                }
                            }
                            // Next page. The loop ends when the query returns an empty list.
                            paginaC380++;
                            documentos = ea01Dao.findDocumentosByEFDRegistroC380PC(dataInicial, dataFinal, centralizadora.getAa65id(), paginaC380);
                        }

                        // Model keys are sorted, so C380 lines come out in model-code order.
                        if (mapaC380 != null && mapaC380.size() > 0) {

                            TreeSet chavesC380 = new TreeSet();
                            chavesC380.addAll(mapaC380.keySet());

                            for (Object chave: chavesC380) {

                                if (this.isCancelado()) throw new ThreadCanceladaException();

                                super.setMensagem("Compondo registro C380");

                                parte2.print("C380"); //Campo 01
                                parte2.print(mapaC380.getValorString(chave, "cod_mod")); //Campo 02
                                parte2.print(sdf.format(mapaC380.getValorDate(chave, "dt_emis_ini"))); //Campo 03
                                parte2.print(sdf.format(mapaC380.getValorDate(chave, "dt_emis_fin"))); //Campo 04
                                parte2.print(mapaC380.getValorInteger(chave, "num_doc_ini")); //Campo 05
                                parte2.print(mapaC380.getValorInteger(chave, "num_doc_fin")); //Campo 06
                                parte2.print(formatarValor(mapaC380.getValorDecimal(chave, "vl_doc"), 2)); //Campo 07
                                parte2.print(formatarValor(mapaC380.getValorDecimal(chave, "vl_doc_canc"), 2)); //Campo 08
                                parte2.newLine();
                                linhasC++;
                                qtdC380++;

                                if (mapaC381 != null && mapaC381.size() > 0) {

                                    // C381 keys are sorted as strings, so lines follow
                                    // "cst/rate/item" text order.
                                    TreeSet chavesC381 = new TreeSet();
                                    chavesC381.addAll(mapaC381.keySet());

                                    for (Object chave381: chavesC381) {
                                        parte2.print("C381"); //Campo 01
                                        parte2.print(mapaC381.getValorString(chave381, "cst")); //Campo 02
                                        parte2.print(mapaC381.getValorString(chave381, "cod_item")); //Campo 03
                                        parte2.print(formatarValor(mapaC381.getValorDecimal(chave381, "vl_item"), 2)); //Campo 04
                                        // The base, rate and quantity fields print empty when
                                        // zero. Field 07 uses two decimals.
                                        parte2.print(formatarValor(mapaC381.getValorDecimal(chave381, "vl_bc_pis"), 2, false)); //Campo 05
                                        parte2.print(formatarValor(mapaC381.getValorDecimal(chave381, "aliq_pis"), 4, false)); //Campo 06
                                        parte2.print(formatarValor(mapaC381.getValorDecimal(chave381, "quant_bc_pis"), 2, false)); //Campo 07
                                        parte2.print(formatarValor(mapaC381.getValorDecimal(chave381, "aliq_pis_quant"), 4, false)); //Campo 08
                                        parte2.print(formatarValor(mapaC381.getValorDecimal(chave381, "vl_pis"), 2)); //Campo 09
                                        parte2.print(mapaC381.getValorString(chave381, "cod_cta")); //Campo 10
                                        parte2.newLine();
                                        linhasC++;
                                        qtdC381++;
                                    }
                                }

                                if (mapaC385 != null && mapaC385.size() > 0) {

                                    TreeSet chavesC385 = new TreeSet();
                                    chavesC385.addAll(mapaC385.keySet());

                                    for (Object chave385: chavesC385) {
                                        parte2.print("C385"); //Campo 01
                                        parte2.print(mapaC385.getValorString(chave385, "cst")); //Campo 02
                                        parte2.print(mapaC385.getValorString(chave385, "cod_item")); //Campo 03
                                        parte2.print(formatarValor(mapaC385.getValorDecimal(chave385, "vl_item"), 2)); //Campo 04
                                        parte2.print(formatarValor(mapaC385.getValorDecimal(chave385, "vl_bc_cofins"), 2, false)); //Campo 05
                                        parte2.print(formatarValor(mapaC385.getValorDecimal(chave385, "aliq_cofins"), 4, false)); //Campo 06
                                        parte2.print(formatarValor(mapaC385.getValorDecimal(chave385, "quant_bc_cofins"), 2, false)); //Campo 07
                                        parte2.print(formatarValor(mapaC385.getValorDecimal(chave385, "aliq_cofins_quant"), 4, false)); //Campo 08
                                        parte2.print(formatarValor(mapaC385.getValorDecimal(chave385, "vl_cofins"), 2)); //Campo 09
                                        parte2.print(mapaC385.getValorString(chave385, "cod_cta")); //Campo 10
                                        parte2.newLine();
                                        linhasC++;
                                        qtdC385++;
                                    }
                                }
                            }
                        }
                    }

                    // C395 rows are written as fetched, page by page. Each line registers its
                    // counterpart for 0150.
                    if (gerarC395) {

                        super.setMensagem("Compondo registro C395");

                        int paginaC395 = 0;
                        List<Ea01> documentos = ea01Dao.findDocumentosByEFDRegistroC395PC(dataInicial, dataFinal, centralizadora.getAa65id(), paginaC395);

                        if (documentos != null && documentos.size() > 0) {
                            while (documentos.size() > 0) {
                                for (Ea01 ea: documentos) {

                                    if (this.isCancelado()) throw new ThreadCanceladaException();

                                    super.setMensagem("Compondo registro C395 - Documento: " + ea.getEa01num());
                                    
                                    String serie = retirarMascara(ea.getEa01serie());

                                    parte2.print("C395"); //Campo 01
                                    parte2.print(ea.getAb15ByEa01tipo().getAb15modelo()); //Campo 02
                                    parte2.print(ea.getAb80ByEa01ent().getAb80codigo()); //Campo 03
                                    // Series: an empty value prints "000", and one longer than
                                    // three characters is cut. For example, "12345" prints "123".
                                    parte2.print(serie.length() == 0 ? "000" : serie.length() > 3 ? serie.substring(0, 3) : serie); //Campo 04
                                    parte2.print(ea.getEa01subserie()); //Campo 05
                                    parte2.print(ea.getEa01num()); //Campo 06
                                    parte2.print(sdf.format(ea.getEa01dtemis())); //Campo 07
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C395-VL_DOC")), 2)); //Campo 08
                                    parte2.newLine();
                                    linhasC++;
                                    qtdC395++;
                                    
                                    comporRegistro0150(mapaParticipantes, empresa, ea.getAb80ByEa01ent().getAb80id());
                                    
                                    // C396 lists the row's items in seq order and prints their own
                                    // CSTs directly. C170, in contrast, passes the CSTs through
                                    // the selectors.
                                    if (gerarC396 && (ea.getEa011s() != null && ea.getEa011s().size() > 0)) {
                                        
                                        TreeSet<Ea011> itensOrdenados = new TreeSet<Ea011>(new Comparator<Ea011>() {
                                            @Override
                                            public int compare(Ea011 ea, Ea011 ea1) {
                                                return ea.getEa011seq().compareTo(ea1.getEa011seq());
                                            }
                                        });

                                        itensOrdenados.addAll(ea.getEa011s());
                                        
                                        for (Ea011 ea011: itensOrdenados) {

                                            if (this.isCancelado()) throw new ThreadCanceladaException();

                                            super.setMensagem("Compondo registro C396 - Documento: " + ea.getEa01num() + " Item: " + ea011.getEa011seq());

                                            Ab50 item = ea011.getAb50();

                                            this.comporRegistro0200(mapaItens, empresa, item.getAb50id());
                                            this.comporRegistro0190(mapaUnidades, empresa, item.getAb50umi());

                                            parte2.print("C396"); //Campo 01
                                            parte2.print(itemBO.comporCodigoItem(item, concatenarMps)); //Campo 02
                                            parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C396-VL_ITEM")), 2)); //Campo 03
                                            parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C396-VL_DESC")), 2, false)); //Campo 04

                                            parte2.print(ea011.getAb19ByEa011codbccred() == null ? null : ea011.getAb19ByEa011codbccred().getAb19codigo()); //Campo 05 - Código BC Crédito

                                            parte2.print(ea011.getAb19ByEa011cstpis() == null ? null : ea011.getAb19ByEa011cstpis().getAb19codigo()); //Campo 06

                                            parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C396-VL_BC_PIS")), 2)); //Campo 07
                                            parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C396-ALIQ_PIS")), 4)); //Campo 08
                                            parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C396-VL_PIS")), 2)); //Campo 09

                                            parte2.print(ea011.getAb19ByEa011cstcofins() == null ? null : ea011.getAb19ByEa011cstcofins().getAb19codigo()); //Campo 10

                                            parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C396-VL_BC_COFINS")), 2)); //Campo 11
                                            parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C396-ALIQ_COFINS")), 4)); //Campo 12
                                            parte2.print(formatarValor(ea011.getValor((Integer) cposPorLayout.get("C396-VL_COFINS")), 2)); //Campo 13

                                            parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 14
                                            parte2.newLine();
                                            linhasC++;
                                            qtdC396++;
                                        }
                                    }
                                }
                                paginaC395++;
                                documentos = ea01Dao.findDocumentosByEFDRegistroC395PC(dataInicial, dataFinal, centralizadora.getAa65id(), paginaC395);
                            }
                        }
                    }

                    if (gerarC400) {

                        super.setMensagem("Compondo registro C400");

                        // One row per printer identity (model, ecfmod, series and caixa). Each row
                        // becomes one C400.
                        ListResultSet ecfs = ea01Dao.findDocumentosByEFDRegistroC400PC(dataInicial, dataFinal, centralizadora.getAa65id());

                        if (ecfs != null && ecfs.size() > 0){
                            for (int indiceC400 = 0; indiceC400 < ecfs.size(); indiceC400++){
                                if (this.isCancelado()) throw new ThreadCanceladaException();
                                super.setMensagem("Compondo registro C400 - ECF: " + ecfs.getString(indiceC400, "ea01ecfserie"));
                                parte2.print("C400"); //Campo 01
                                parte2.print(ecfs.getString(indiceC400, "ab15modelo")); //Campo 02
                                parte2.print(ecfs.getString(indiceC400, "ea01ecfmod")); //Campo 03
                                parte2.print(ecfs.getString(indiceC400, "ea01ecfserie")); //Campo 04
                                parte2.print(ecfs.getInteger(indiceC400, "ea01ecfcaixa")); //Campo 05
                                parte2.newLine();
                                linhasC++;
                                qtdC400++;

                                if (gerarC405) {

                                    // The reductions query takes only the dates and the
                                    // centralizer, so every C400 receives the same rows and the
                                    // string match below keeps the ones for its printer.
                                    ListResultSet reducoes = ea01Dao.findDocumentosByEFDRegistroC405PC(dataInicial, dataFinal, centralizadora.getAa65id());
                                    for (int indiceC405 = 0; indiceC405 < reducoes.size(); indiceC405++) {
                                        if (this.isCancelado()) throw new ThreadCanceladaException();
                                        // Only the reductions of this C400's printer go under it.
                                        if (!(ecfs.getString(indiceC400, "ab15modelo") + "/" + ecfs.getString(indiceC400, "ea01ecfmod") + "/" + ecfs.getString(indiceC400, "ea01ecfserie") + "/" + ecfs.getInteger(indiceC400, "ea01ecfcaixa")).equals(
                                                reducoes.getString(indiceC405, "ab15modelo") + "/" + reducoes.getString(indiceC405, "ea01ecfmod") + "/" + reducoes.getString(indiceC405, "ea01ecfserie") + "/" + reducoes.getInteger(indiceC405, "ea01ecfcaixa"))) continue;
                                        super.setMensagem("Compondo registro C405 - ECF: " + ecfs.getString(indiceC400, "ea01ecfserie") + " Redução Z: " + indiceC405 + " de " + reducoes.size());
                                        // ea01reducaoz is used as the Ea30 id loaded here. When no
                                        // Ea30 is found, that C405 and its children are skipped.
                                        Ea30 ea = ea30Dao.get(reducoes.getLong(indiceC405, "ea01reducaoz"), false);
                                        if (ea != null) {
                                            parte2.print("C405"); //Campo 01

                                            parte2.print(sdf.format(ea.getEa30data())); //Campo 02
                                            parte2.print(ea.getEa30cro()); //Campo 03
                                            parte2.print(ea.getEa30crz()); //Campo 04
                                            parte2.print(ea.getEa30coof()); //Campo 05
                                            parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C405-GT_FIN")), 2)); //Campo 06

                                            parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C405-VL_BRT")), 2)); //Campo 07
                                            parte2.newLine();

                                            linhasC++;
                                            qtdC405++;

                                            if (gerarC481) {
                                                // C481 rows come per item line of this reduction.
                                                // The loop below merges them by CST, item, rate
                                                // value and account.
                                                ListResultSet resumoC481 = ea011Dao.findValoresC481PC(ea.getEa30id(),
                                                        (Integer) cposPorLayout.get("C481-VL_ITEM"),
                                                        (Integer) cposPorLayout.get("C481-VL_BC_PIS"),
                                                        (Integer) cposPorLayout.get("C481-ALIQ_PIS"),
                                                        (Integer) cposPorLayout.get("C481-QUANT_BC_PIS"),
                                                        (Integer) cposPorLayout.get("C481-ALIQ_PIS_QUANT"),
                                                        (Integer) cposPorLayout.get("C481-VL_PIS")
                                                );

                                                // Caches the account per row id, so
                                                // selecionarCtaContabil and its DAO lookups run once
                                                // per row even when that row contributes many items.
                                                Map ctaPorDoc481 = new HashMap();
                                                MultiKeyMap mapaC481 = 
                                                        new MultiKeyMap("ea011item, ab19codigo, vlItem, bcPis, aliqPis, qtBcPis, aliqPisQt, vlPis, ctaContabil");
                                                
                                                if (resumoC481 != null && resumoC481.size() > 0) {
                                                    for (int indiceC481 = 0; indiceC481 < resumoC481.size(); indiceC481 ++) {
                                                        if (this.isCancelado()) throw new ThreadCanceladaException();
                                                        super.setMensagem("Compondo registro C481");

                                                        String ctaDoc = null;
                                                        if (!ctaPorDoc481.containsKey(resumoC481.getLong(indiceC481, "ea011doc"))) {
                                                            Ea01 docCta = ea01Dao.get(resumoC481.getLong(indiceC481, "ea011doc"));
                                                            ctaDoc = selecionarCtaContabil(docCta.getEa01oper() == 0, docCta.getEa01id(), ctaAuxiliarEfd, contasUsadas);
                                                            ctaPorDoc481.put(docCta.getEa01id(), ctaDoc);
                                                        } else {
                                                            ctaDoc = (String) ctaPorDoc481.get(resumoC481.getLong(indiceC481, "ea011doc"));
                                                        }

                                                        // Rows with the same key add their amounts and
                                                        // overwrite the rates. For a field mapped to 130 the
                                                        // column is not read at all and the entry is never
                                                        // set.
                                                        String chaveC481 = 
                                                                        resumoC481.getString(indiceC481, "ab19codigo") + "/"
                                                                        + resumoC481.getLong(indiceC481, "ea011item") + "/"
                                                                        + resumoC481.getDecimal(indiceC481, "ea011vlr"+cposPorLayout.get("C481-ALIQ_PIS")) + "/"
                                                                        +  ctaDoc;
                                                        
																		mapaC481.put(chaveC481, "ea011item", resumoC481.getLong(indiceC481, "ea011item"));
																		mapaC481.put(chaveC481, "ab19codigo", resumoC481.getString(indiceC481, "ab19codigo"));
																		if ( ((Integer)cposPorLayout.get("C481-VL_ITEM")) != 130)
																		mapaC481.put(chaveC481, "vlItem",mapaC481.getValorDecimal(chaveC481, "vlItem").sum(resumoC481.getDecimal(indiceC481, "ea011vlr"+cposPorLayout.get("C481-VL_ITEM"))) );
																		if ( ((Integer)cposPorLayout.get("C481-VL_BC_PIS")) != 130)
																		mapaC481.put(chaveC481, "bcPis",mapaC481.getValorDecimal(chaveC481, "bcPis").sum(resumoC481.getDecimal(indiceC481, "ea011vlr"+cposPorLayout.get("C481-VL_BC_PIS"))) );
																		if ( ((Integer)cposPorLayout.get("C481-ALIQ_PIS")) !=130)
																		mapaC481.put(chaveC481, "aliqPis",resumoC481.getDecimal(indiceC481, "ea011vlr"+cposPorLayout.get("C481-ALIQ_PIS")));
																		if ( ((Integer)cposPorLayout.get("C481-QUANT_BC_PIS")) !=130)
																		mapaC481.put(chaveC481, "qtBcPis",mapaC481.getValorDecimal(chaveC481, "qtBcPis").sum(resumoC481.getDecimal(indiceC481, "ea011vlr"+cposPorLayout.get("C481-QUANT_BC_PIS"))) );
																		if ( ((Integer)cposPorLayout.get("C481-ALIQ_PIS_QUANT")) != 130)
                                                        mapaC481.put(chaveC481, "aliqPisQt",resumoC481.getDecimal(indiceC481, "ea011vlr"+cposPorLayout.get("C481-ALIQ_PIS_QUANT")));
                                                        if ( ((Integer)cposPorLayout.get("C481-VL_PIS")) != 130)
                                                        mapaC481.put(chaveC481, "vlPis",mapaC481.getValorDecimal(chaveC481, "vlPis").sum(resumoC481.getDecimal(indiceC481, "ea011vlr"+cposPorLayout.get("C481-VL_PIS"))) );
                                                        mapaC481.put(chaveC481, "ctaContabil", ctaDoc );

                                                    }
                                                }
                                                // Keys are sorted to fix the output order. Each line
                                                // also registers its item and inventory unit for
                                                // 0200 and 0190.
                                                TreeSet chaves481;
                                                chaves481 = new TreeSet();
                                                chaves481.addAll(mapaC481.keySet());

                                                for (Object chave: chaves481) {
                                                    if (this.isCancelado()) throw new ThreadCanceladaException();
                                                    // The item is loaded by the id stored in the group.
                                                    // comporCodigoItem then builds field 09 from it the
                                                    // same way as in C170.
                                                    Ab50 item = ab50Dao.get(mapaC481.getValorLong(chave, "ea011item"));
                                                    parte2.print("C481"); //Campo 01
                                                    parte2.print(mapaC481.getValorString(chave, "ab19codigo")); //Campo 02
                                                    parte2.print(formatarValor(mapaC481.getValorDecimal(chave, "vlItem"), 2)); //Campo 03
                                                    parte2.print(formatarValor(mapaC481.getValorDecimal(chave, "bcPis"), 2, false)); //Campo 04
                                                    parte2.print(formatarValor(mapaC481.getValorDecimal(chave, "aliqPis") ,4, false)); //Campo 05
                                                    parte2.print(formatarValor(mapaC481.getValorDecimal(chave, "qtBcPis") ,3, false)); //Campo 06
                                                    parte2.print(formatarValor(mapaC481.getValorDecimal(chave, "aliqPisQt"),4, false)); //Campo 07
                                                    parte2.print(formatarValor(mapaC481.getValorDecimal(chave, "vlPis"),2, false)); //Campo 08
                                                    parte2.print(itemBO.comporCodigoItem(item, concatenarMps)); //Campo 09
													parte2.print(mapaC481.getValorString(chave, "ctaContabil")); //Campo 10
                                                    parte2.newLine();
                                                    this.comporRegistro0200(mapaItens, empresa, item.getAb50id());
                                                    this.comporRegistro0190(mapaUnidades, empresa, item.getAb50umi());
                                                    linhasC++;
                                                    qtdC481++;   
                                                }
                                            }

                                            // Mirrors the C481 grouping for COFINS, with its own
                                            // account cache and map.
                                            if (gerarC485) {
                                                ListResultSet resumoC485 = ea011Dao.findValoresC485PC(ea.getEa30id(),
                                                        (Integer) cposPorLayout.get("C485-VL_ITEM"),
                                                        (Integer) cposPorLayout.get("C485-VL_BC_COFINS"),
                                                        (Integer) cposPorLayout.get("C485-ALIQ_COFINS"),
                                                        (Integer) cposPorLayout.get("C485-QUANT_BC_COFINS"),
                                                        (Integer) cposPorLayout.get("C485-ALIQ_COFINS_QUANT"),
                                                        (Integer) cposPorLayout.get("C485-VL_COFINS")
                                                );

                                                Map ctaPorDoc485 = new HashMap();
                                                MultiKeyMap mapaC485 = 
                                                        new MultiKeyMap("ea011item, ab19codigo, vlItem, bcCof, aliqCof, qtBcCof, aliqCofQt, vlCof, ctaContabil");
                                                
                                                if (resumoC485 != null && resumoC485.size() > 0) {
                                                    for (int indiceC485 = 0; indiceC485 < resumoC485.size(); indiceC485 ++) {
                                                        if (this.isCancelado()) throw new ThreadCanceladaException();
                                                        super.setMensagem("Compondo registro C485");

                                                        String ctaDoc = null;
                                                        if (!ctaPorDoc485.containsKey(resumoC485.getLong(indiceC485, "ea011doc"))) {
                                                            Ea01 docCta = ea01Dao.get(resumoC485.getLong(indiceC485, "ea011doc"));
                                                            ctaDoc = selecionarCtaContabil(docCta.getEa01oper() == 0, docCta.getEa01id(), ctaAuxiliarEfd, contasUsadas);
                                                            ctaPorDoc485.put(docCta.getEa01id(), ctaDoc);
                                                        } else {
                                                            ctaDoc = (String) ctaPorDoc485.get(resumoC485.getLong(indiceC485, "ea011doc"));
                                                        }

                                                        String chaveC485 = 
                                                                        resumoC485.getString(indiceC485, "ab19codigo") + "/"
                                                                        + resumoC485.getLong(indiceC485, "ea011item") + "/"
                                                                        + resumoC485.getDecimal(indiceC485, "ea011vlr"+cposPorLayout.get("C485-ALIQ_COFINS")) + "/"
                                                                        +  ctaDoc;																	

																		mapaC485.put(chaveC485, "ea011item", resumoC485.getLong(indiceC485, "ea011item"));
																		mapaC485.put(chaveC485, "ab19codigo", resumoC485.getString(indiceC485, "ab19codigo"));
																		if ( ((Integer)cposPorLayout.get("C485-VL_ITEM")) != 130									)																			
																		mapaC485.put(chaveC485, "vlItem",mapaC485.getValorDecimal(chaveC485, "vlItem").sum(resumoC485.getDecimal(indiceC485, "ea011vlr"+cposPorLayout.get("C485-VL_ITEM"))) );
																		if ( ((Integer)cposPorLayout.get("C485-VL_BC_COFINS")) != 130)
																		mapaC485.put(chaveC485, "bcCof",mapaC485.getValorDecimal(chaveC485, "bcCof").sum(resumoC485.getDecimal(indiceC485, "ea011vlr"+cposPorLayout.get("C485-VL_BC_COFINS"))) );
																		if ( ((Integer)cposPorLayout.get("C485-ALIQ_COFINS")) != 130)
																		mapaC485.put(chaveC485, "aliqCof",resumoC485.getDecimal(indiceC485, "ea011vlr"+cposPorLayout.get("C485-ALIQ_COFINS")));
																		if ( ((Integer)cposPorLayout.get("C485-QUANT_BC_COFINS")) != 130)
																		mapaC485.put(chaveC485, "qtBcCof",mapaC485.getValorDecimal(chaveC485, "qtBcCof").sum(resumoC485.getDecimal(indiceC485, "ea011vlr"+cposPorLayout.get("C485-QUANT_BC_COFINS"))) );
																		if ( ((Integer)cposPorLayout.get("C485-ALIQ_COFINS_QUANT")) != 130)
                                                        mapaC485.put(chaveC485, "aliqCofQt",resumoC485.getDecimal(indiceC485, "ea011vlr"+cposPorLayout.get("C485-ALIQ_COFINS_QUANT")));
                                                        if ( ((Integer)cposPorLayout.get("C485-VL_COFINS")) != 130)
                                                        mapaC485.put(chaveC485, "vlCof",mapaC485.getValorDecimal(chaveC485, "vlCof").sum(resumoC485.getDecimal(indiceC485, "ea011vlr"+cposPorLayout.get("C485-VL_COFINS"))) );
                                                        mapaC485.put(chaveC485, "ctaContabil", ctaDoc );

                                                    }
                                                }
                                                TreeSet chaves485;
                                                chaves485 = new TreeSet();
                                                chaves485.addAll(mapaC485.keySet());

                                                for (Object chave: chaves485) {
                                                    if (this.isCancelado()) throw new ThreadCanceladaException();
                                                    Ab50 item = ab50Dao.get(mapaC485.getValorLong(chave, "ea011item"));
                                                    parte2.print("C485"); //Campo 01
                                                    parte2.print(mapaC485.getValorString(chave, "ab19codigo")); //Campo 02
                                                    parte2.print(formatarValor(mapaC485.getValorDecimal(chave, "vlItem"), 2)); //Campo 03
                                                    parte2.print(formatarValor(mapaC485.getValorDecimal(chave, "bcCof"), 2, false)); //Campo 04
                                                    parte2.print(formatarValor(mapaC485.getValorDecimal(chave, "aliqCof") ,4, false)); //Campo 05
                                                    parte2.print(formatarValor(mapaC485.getValorDecimal(chave, "qtBcCof") ,3, false)); //Campo 06
                                                    parte2.print(formatarValor(mapaC485.getValorDecimal(chave, "aliqCofQt"),4, false)); //Campo 07
                                                    parte2.print(formatarValor(mapaC485.getValorDecimal(chave, "vlCof"),2, false)); //Campo 08
                                                    parte2.print(itemBO.comporCodigoItem(item, concatenarMps)); //Campo 09
													parte2.print(mapaC485.getValorString(chave, "ctaContabil")); //Campo 10
                                                    parte2.newLine();
                                                    this.comporRegistro0200(mapaItens, empresa, item.getAb50id());
                                                    this.comporRegistro0190(mapaUnidades, empresa, item.getAb50umi());
                                                    linhasC++;
                                                    qtdC485++;   
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (gerarC500) {

                        super.setMensagem("Compondo registro C500");

                        // C500 rows are paged like C380. Situation detail codes 02 and 03 take a
                        // short form with only model, situation, series, number and emission date,
                        // and add no counterpart.
                        int paginaC500 = 0;
                        List<Ea01> documentos = ea01Dao.findDocumentosByEFDRegistroC500PC(dataInicial, dataFinal, centralizadora.getAa65id(), paginaC500);
                        if (documentos != null && documentos.size() > 0) {
                            while (documentos.size() > 0) {
                                for (Ea01 ea: documentos) {

                                    if (this.isCancelado()) throw new ThreadCanceladaException();

                                    super.setMensagem("Compondo registro C500 - Documento: " + ea.getEa01num());

                                    // Unlike validacoes, this check does not inspect the Ea012
                                    // municipality. The message always names an entry row whatever
                                    // the operation.
                                    if (ea.getAb19ByEa01sitdoc() == null) throw new ValidacaoException("A situação do documento não foi informada. Documento de entrada: " + ea.getEa01num());

                                    Ab12 situacao = ab12Dao.findByUniqueKey(ea.getAb19ByEa01sitdoc().getAb19id());
                                    if (situacao == null) throw new ValidacaoException("A situação do documento " + ea.getAb19ByEa01sitdoc().getAb19codigo() + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
                                    
                                    String ab15modelo = ea.getAb15ByEa01tipo().getAb15modelo();

                                    if (!"02".equals(situacao.getAb12efd()) && !"03".equals(situacao.getAb12efd())) {
                                        parte2.print("C500"); //Campo 01
                                        parte2.print(ea.getAb80ByEa01ent().getAb80codigo()); //Campo 02 - Entidade Emite
                                        parte2.print(ab15modelo); //Campo 03
                                        parte2.print(situacao.getAb12efd()); //Campo 04
                                        parte2.print(retirarMascara(ea.getEa01serie())); //Campo 05
                                        parte2.print(ea.getEa01subserie()); //Campo 06 - SubSérie
                                        parte2.print(ea.getEa01num()); //Campo 07
                                        parte2.print(ea.getEa01dtemis() == null ? null : sdf.format(ea.getEa01dtemis())); //Campo 08
                                        parte2.print(ea.getEa01dtes() == null ? null : sdf.format(ea.getEa01dtes())); //Campo 09
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C500-VL_DOC")), 2)); //Campo 10 - Valor Doc.
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C500-VL_ICMS")),  2)); //Campo 11 - Valor ICMS
                                        parte2.print((String) null); //Campo 12 - Observação
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C500-VL_PIS")),  2)); //Campo 13 - Valor PIS
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("C500-VL_COFINS")),  2)); //Campo 14 - Valor Cofins
                                        parte2.newLine();
                                        comporRegistro0150(mapaParticipantes, empresa, ea.getAb80ByEa01ent().getAb80id());
                                    } else {
                                        parte2.print("C500"); //Campo 01
                                        parte2.print((String) null); //Campo 02 - Entidade Emite
                                        parte2.print(ab15modelo); //Campo 03
                                        parte2.print(situacao.getAb12efd()); //Campo 04
                                        parte2.print(retirarMascara(ea.getEa01serie())); //Campo 05
                                        parte2.print((String) null); //Campo 06 - SubSérie
                                        parte2.print(ea.getEa01num()); //Campo 07
                                        parte2.print(ea.getEa01dtemis() == null ? null : sdf.format(ea.getEa01dtemis())); //Campo 08
                                        parte2.print((String) null); //Campo 09
                                        parte2.print((String) null); //Campo 10 - Valor Doc.
                                        parte2.print((String) null); //Campo 11 - Valor ICMS
                                        parte2.print((String) null); //Campo 12 - Observação
                                        parte2.print((String) null); //Campo 13 - Valor PIS
                                        parte2.print((String) null); //Campo 14 - Valor Cofins
                                        parte2.newLine();            
                                    }

                                    linhasC++;
                                    qtdC500++;

                                    if (gerarC501) {

                                        // Summary rows per row id. The CST goes through the String
                                        // overload of selecionarCSTPis, which substitutes the
                                        // apuracao CST whenever the base is nonzero and one is
                                        // configured, whatever the operation.
                                        ListResultSet resumoC501 = ea011Dao.findResumoValoresC501PC(ea.getEa01id(),
                                                (Integer) cposPorLayout.get("C501-VL_ITEM"),
                                                (Integer) cposPorLayout.get("C501-VL_BC_PIS"),
                                                (Integer) cposPorLayout.get("C501-ALIQ_PIS"),
                                                (Integer) cposPorLayout.get("C501-VL_PIS")
                                        );

                                        if (resumoC501 != null && resumoC501.size() > 0) {
                                            for (int indiceC501 = 0; indiceC501 < resumoC501.size(); indiceC501++) {
                                                parte2.print("C501"); //Campo 01

                                                parte2.print(selecionarCSTPis(apuracao, resumoC501.getString(indiceC501, "cstPis"), resumoC501.getDecimal(indiceC501, "ea011vlr"+cposPorLayout.get("C501-VL_BC_PIS")))); //Campo 02

                                                parte2.print(formatarValor(resumoC501.getDecimal(indiceC501, "ea011vlr"+cposPorLayout.get("C501-VL_ITEM")), 2)); //Campo 03

                                                parte2.print(resumoC501.getString(indiceC501,"codBCCred")); //Campo 04

                                                parte2.print(formatarValor(resumoC501.getDecimal(indiceC501, "ea011vlr"+cposPorLayout.get("C501-VL_BC_PIS")), 2)); //Campo 05
                                                // Rates use four decimals and keep zero as "0,0000",
                                                // because the two-argument formatarValor is used.
                                                parte2.print(formatarValor(resumoC501.getDecimal(indiceC501, "ea011vlr"+cposPorLayout.get("C501-ALIQ_PIS")), 4)); //Campo 06
                                                parte2.print(formatarValor(resumoC501.getDecimal(indiceC501, "ea011vlr"+cposPorLayout.get("C501-VL_PIS")), 2)); //Campo 07

                                                parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 08

                                                parte2.newLine();                                           
                                                linhasC++;
                                                qtdC501++;
                                            }
                                        }
                                    }

                                    if (gerarC505) {

                                        ListResultSet resumoC505 = ea011Dao.findResumoValoresC505PC(ea.getEa01id(),
                                                (Integer) cposPorLayout.get("C505-VL_ITEM"),
                                                (Integer) cposPorLayout.get("C505-VL_BC_COFINS"),
                                                (Integer) cposPorLayout.get("C505-ALIQ_COFINS"),
                                                (Integer) cposPorLayout.get("C505-VL_COFINS")
                                        );

                                        if (resumoC505 != null && resumoC505.size() > 0) {
                                            for (int indiceC505 = 0; indiceC505 < resumoC505.size(); indiceC505++) {
                                                parte2.print("C505"); //Campo 01

                                                parte2.print(selecionarCSTCofins(apuracao, resumoC505.getString(indiceC505, "cstCofins"), resumoC505.getDecimal(indiceC505, "ea011vlr"+cposPorLayout.get("C505-VL_BC_COFINS")))); //Campo 02

                                                parte2.print(formatarValor(resumoC505.getDecimal(indiceC505, "ea011vlr"+cposPorLayout.get("C505-VL_ITEM")), 2)); //Campo 03

                                                parte2.print(resumoC505.getString(indiceC505,"codBCCred")); //Campo 04

                                                parte2.print(formatarValor(resumoC505.getDecimal(indiceC505, "ea011vlr"+cposPorLayout.get("C505-VL_BC_COFINS")), 2)); //Campo 05
                                                parte2.print(formatarValor(resumoC505.getDecimal(indiceC505, "ea011vlr"+cposPorLayout.get("C505-ALIQ_COFINS")), 4)); //Campo 06
                                                parte2.print(formatarValor(resumoC505.getDecimal(indiceC505, "ea011vlr"+cposPorLayout.get("C505-VL_COFINS")), 2)); //Campo 07

                                                parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 08

                                                parte2.newLine();                                           
                                                linhasC++;
                                                qtdC505++;
                                            }
                                        }
                                    }
                                }
                                paginaC500++;
                                documentos = ea01Dao.findDocumentosByEFDRegistroC500PC(dataInicial, dataFinal, centralizadora.getAa65id(), paginaC500);
                            }
                        }
                    }

                    if (gerarC860) {

                        // C860 rows are grouped by model, series and emission day. The date part
                        // uses yyyy/MM/dd so that string sorting of the keys puts the days in
                        // order within each model and series.
                        ListResultSet ecfsC860 = ea01Dao.findDocumentosByEFDRegistroC860PC(dataInicial, dataFinal, centralizadora.getAa65id());

                        MultiKeyMap mapaSat = 
                                new MultiKeyMap("ab15modelo, ea01ecfserie, ea01dtemis, numI, numF, ea01Ids");

                        if (ecfsC860 != null && ecfsC860.size() > 0) {

                            for (int indiceC860 = 0; indiceC860 < ecfsC860.size(); indiceC860++) {
                                if (this.isCancelado()) throw new ThreadCanceladaException();
                                super.setMensagem("Compondo registro C860 - SAT: " + ecfsC860.getString(indiceC860, "ea01ecfserie"));

                                String chaveSat = 
                                        ecfsC860.getString(indiceC860, "ab15modelo") + "/"
                                        + ecfsC860.getString(indiceC860, "ea01ecfserie") + "/"
                                        + new SimpleDateFormat("yyyy/MM/dd").format(ecfsC860.getDate(indiceC860, "ea01dtemis"));
                                        

                                mapaSat.put(chaveSat, "ab15modelo", ecfsC860.getString(indiceC860, "ab15modelo"));
                                mapaSat.put(chaveSat, "ea01ecfserie", ecfsC860.getString(indiceC860, "ea01ecfserie"));
                                mapaSat.put(chaveSat, "ea01dtemis", ecfsC860.getDate(indiceC860, "ea01dtemis"));

                                // Keeps the first and last number of each group. The emission date
                                // is stored again below with the same value the key already
                                // encodes.
                                if (mapaSat.getValorInteger(chaveSat, "numI") == null || mapaSat.getValorInteger(chaveSat, "numI") > ecfsC860.getInteger(indiceC860, "ea01num"))
                                    mapaSat.put(chaveSat, "numI", ecfsC860.getInteger(indiceC860, "ea01num"));

                                if (mapaSat.getValorInteger(chaveSat, "numF") == null || mapaSat.getValorInteger(chaveSat, "numF") < ecfsC860.getInteger(indiceC860, "ea01num"))
                                    mapaSat.put(chaveSat, "numF", ecfsC860.getInteger(indiceC860, "ea01num"));

                                mapaSat.put(chaveSat, "ea01dtemis", ecfsC860.getDate(indiceC860, "ea01dtemis"));
                                
                                // The id set is created the first time a group is seen and stored
                                // back under the same key. The C870 query then receives every row
                                // id of the group.
                                Set<Long> ea01Ids = (Set<Long>) mapaSat.getValueAt(chaveSat, "ea01Ids");
                                if (ea01Ids == null)
                                    ea01Ids = new HashSet<Long>();
                                
                                ea01Ids.add(ecfsC860.getLong(indiceC860, "ea01id"));
                                mapaSat.put(chaveSat, "ea01Ids", ea01Ids);
                            }
                        }

                        TreeSet chavesSat;
                        chavesSat = new TreeSet();
                        chavesSat.addAll(mapaSat.keySet());

                        // C860 lines follow the sorted group keys, and each line is followed by
                        // its own C870 lines when gerarC870 is on.
                        for (Object chave: chavesSat) {
                            if (this.isCancelado()) throw new ThreadCanceladaException();

                            super.setMensagem("Compondo registro C860 - SAT");
                            parte2.print("C860"); //Campo 01
                            parte2.print(mapaSat.getValorString(chave, "ab15modelo")); //Campo 02
                            parte2.print(mapaSat.getValorString(chave, "ea01ecfserie")); //Campo 03
                            parte2.print(sdf.format(mapaSat.getValorDate(chave, "ea01dtemis"))); //Campo 04
                            parte2.print(mapaSat.getValorInteger(chave, "numI")); //Campo 05
                            parte2.print(mapaSat.getValorInteger(chave, "numF")); //Campo 06

                            parte2.newLine();
                            linhasC++;
                            qtdC860++;

                            if (gerarC870) {
                                // C870 sums the group's items by item, class code, both CSTs, both
                                // rates and account. Each key below joins those parts with '/'.
                                ListResultSet resumoC870 = ea011Dao.findValoresC870PC((Set) mapaSat.getValueAt(chave, "ea01Ids"),
                                        (Integer) cposPorLayout.get("C870-VL_ITEM"),
                                        (Integer) cposPorLayout.get("C870-VL_DESC"),
                                        (Integer) cposPorLayout.get("C870-VL_BC_PIS"),
                                        (Integer) cposPorLayout.get("C870-ALIQ_PIS"),
                                        (Integer) cposPorLayout.get("C870-VL_PIS"),
                                        (Integer) cposPorLayout.get("C870-VL_BC_COFINS"),
                                        (Integer) cposPorLayout.get("C870-ALIQ_COFINS"),
                                        (Integer) cposPorLayout.get("C870-VL_COFINS")
                                );

                                // Account cache per row id, as in C481, so each row's account is
                                // selected once.
                                Map ctaPorDoc870 = new HashMap();
                                MultiKeyMap mapaC870 = 
                                        new MultiKeyMap("ab50id, ab50mps, ab50codigo, ab13codigo, vlItem, vlDesc, cstPis, bcPis, aliqPis, vlPis, cstCof, bcCof, aliqCof, vlCof, ctaContabil");
                                
                                if (resumoC870 != null && resumoC870.size() > 0) {
                                    for (int indiceC870 = 0; indiceC870 < resumoC870.size(); indiceC870 ++) {
                                        if (this.isCancelado()) throw new ThreadCanceladaException();
                                        super.setMensagem("Compondo registro C870");

                                        String ctaDoc = null;
                                        if (!ctaPorDoc870.containsKey(resumoC870.getLong(indiceC870, "ea011doc"))) {
                                            Ea01 docCta = ea01Dao.get(resumoC870.getLong(indiceC870, "ea011doc"));
                                            ctaDoc = selecionarCtaContabil(docCta.getEa01oper() == 0, docCta.getEa01id(), ctaAuxiliarEfd, contasUsadas);
                                            ctaPorDoc870.put(docCta.getEa01id(), ctaDoc);
                                        } else {
                                            ctaDoc = (String) ctaPorDoc870.get(resumoC870.getLong(indiceC870, "ea011doc"));
                                        }
                                        
                                        String chaveC870 = 
                                        resumoC870.getLong(indiceC870, "ab50id") + "/"
                        				+ resumoC870.getString(indiceC870, "ab13codigo") + "/"
                                        + resumoC870.getString(indiceC870, "cstPis") + "/" 
                                        + resumoC870.getDecimal(indiceC870, "ea011vlr"+cposPorLayout.get("C870-ALIQ_PIS")) + "/"
                                        + resumoC870.getString(indiceC870, "cstCofins") + "/"
                                        + resumoC870.getDecimal(indiceC870, "ea011vlr"+cposPorLayout.get("C870-ALIQ_COFINS")) + "/"
                                        +  ctaDoc;

																		mapaC870.put(chaveC870, "ab50id", resumoC870.getLong(indiceC870, "ab50id"));
																		mapaC870.put(chaveC870, "ab50mps", resumoC870.getInteger(indiceC870, "ab50mps"));
																		mapaC870.put(chaveC870, "ab50codigo", resumoC870.getString(indiceC870, "ab50codigo"));
																		mapaC870.put(chaveC870, "ab13codigo", resumoC870.getString(indiceC870, "ab13codigo"));
																		if ( ((Integer)cposPorLayout.get("C870-VL_ITEM")) != 130 )																			
																		mapaC870.put(chaveC870, "vlItem",mapaC870.getValorDecimal(chaveC870, "vlItem").sum(resumoC870.getDecimal(indiceC870, "ea011vlr"+cposPorLayout.get("C870-VL_ITEM"))) );
																		if ( ((Integer)cposPorLayout.get("C870-VL_DESC")) != 130)
																		mapaC870.put(chaveC870, "vlDesc",mapaC870.getValorDecimal(chaveC870, "vlDesc").sum(resumoC870.getDecimal(indiceC870, "ea011vlr"+cposPorLayout.get("C870-VL_DESC"))) );
																		mapaC870.put(chaveC870, "cstPis",resumoC870.getString(indiceC870, "cstPis"));
																		if ( ((Integer)cposPorLayout.get("C870-VL_BC_PIS")) != 130 )										
																		mapaC870.put(chaveC870, "bcPis", mapaC870.getValorDecimal(chaveC870, "bcPis").sum(resumoC870.getDecimal(indiceC870, "ea011vlr"+cposPorLayout.get("C870-VL_BC_PIS"))));
																		if ( ((Integer)cposPorLayout.get("C870-ALIQ_PIS")) !=130)
																		mapaC870.put(chaveC870, "aliqPis", resumoC870.getDecimal(indiceC870, "ea011vlr"+cposPorLayout.get("C870-ALIQ_PIS")));
																		if ( ((Integer)cposPorLayout.get("C870-VL_PIS")) != 130)
																		mapaC870.put(chaveC870, "vlPis", mapaC870.getValorDecimal(chaveC870, "vlPis").sum(resumoC870.getDecimal(indiceC870, "ea011vlr"+cposPorLayout.get("C870-VL_PIS"))) );																	
																		mapaC870.put(chaveC870, "cstCof",resumoC870.getString(indiceC870, "cstCofins"));																	
																		if ( ((Integer)cposPorLayout.get("C870-VL_BC_COFINS")) != 130)
																		mapaC870.put(chaveC870, "bcCof", mapaC870.getValorDecimal(chaveC870, "bcCof").sum(resumoC870.getDecimal(indiceC870, "ea011vlr"+cposPorLayout.get("C870-VL_BC_COFINS"))) );
																		if ( ((Integer)cposPorLayout.get("C870-ALIQ_COFINS")) != 130)
                                                        mapaC870.put(chaveC870, "aliqCof",resumoC870.getDecimal(indiceC870, "ea011vlr"+cposPorLayout.get("C870-ALIQ_COFINS")));
                                                        if ( ((Integer)cposPorLayout.get("C870-VL_COFINS")) != 130)
                                                        mapaC870.put(chaveC870, "vlCof",mapaC870.getValorDecimal(chaveC870, "vlCof").sum(resumoC870.getDecimal(indiceC870, "ea011vlr"+cposPorLayout.get("C870-VL_COFINS"))) );
                                                        mapaC870.put(chaveC870, "ctaContabil", ctaDoc );
                                    }
                                }

                                TreeSet chaves870;
                                chaves870 = new TreeSet();
                                chaves870.addAll(mapaC870.keySet());

                                for (Object chave870: chaves870) {
                                    if (this.isCancelado()) throw new ThreadCanceladaException();
                                    parte2.print("C870"); //Campo 01
                                    // The item code is rebuilt from ab50mps and ab50codigo without
                                    // loading Ab50. Only the item is registered afterwards; its
                                    // unit is not added to 0190 here.
                                    parte2.print(itemBO.comporCodigoItem(mapaC870.getValorInteger(chave870, "ab50mps"),
                                                                        mapaC870.getValorString(chave870, "ab50codigo"), concatenarMps)); //Campo 02
                                    parte2.print(mapaC870.getValorString(chave870, "ab13codigo")); //Campo 03
                                    parte2.print(formatarValor(mapaC870.getValorDecimal(chave870, "vlItem"), 2)); //Campo 04
                                    parte2.print(formatarValor(mapaC870.getValorDecimal(chave870, "vlDesc"), 2)); //Campo 05
                                    parte2.print(mapaC870.getValorString(chave870, "cstPis")); //Campo 06
                                    parte2.print(formatarValor(mapaC870.getValorDecimal(chave870, "bcPis"), 2)); //Campo 07
                                    parte2.print(formatarValor(mapaC870.getValorDecimal(chave870, "aliqPis"),4)); //Campo 08
                                    parte2.print(formatarValor(mapaC870.getValorDecimal(chave870, "vlPis"), 2)); //Campo 09
                                    parte2.print(mapaC870.getValorString(chave870, "cstCof")); //Campo 10
                                    parte2.print(formatarValor(mapaC870.getValorDecimal(chave870, "bcCof"), 2)); //Campo 11
                                    parte2.print(formatarValor(mapaC870.getValorDecimal(chave870, "aliqCof"),4)); //Campo 12
                                    parte2.print(formatarValor(mapaC870.getValorDecimal(chave870, "vlCof"),2)); //Campo 13
                                    parte2.print(mapaC870.getValorString(chave870, "ctaContabil")); //Campo 14
                                    parte2.newLine();
                                    linhasC++;
                                    qtdC870++;                                                   
                                    this.comporRegistro0200(mapaItens, empresa, mapaC870.getValorLong(chave870, "ab50id"));
                                }
                            }
                        }

                    }
                }
            }

            // C990 counts the closing line itself, like A990.
            linhasC++;
            parte2.print("C990"); //Campo 01
            parte2.print(linhasC); //Campo 02
            parte2.newLine();

            
            //------------------- Bloco D
            super.setMensagem("Compondo bloco D");
            // Contador
            int linhasD = 0;

            // D001's indicator probes page 0 of D100 and D500 over all EA centralizers.
            boolean temDadosBlocoD = contemDadosBlocoD(centralizadorasEA, dataInicial, dataFinal, gerarD100, gerarD500);

            parte2.print("D001"); //Campo 01
            parte2.print(temDadosBlocoD ? 0 : 1); //Campo 02
            parte2.newLine();
            linhasD++;

            // Contadores
            int qtdD010 = 0;
            int qtdD100 = 0;
            int qtdD101 = 0;
            int qtdD105 = 0;
            int qtdD500 = 0;
            int qtdD501 = 0;
            int qtdD505 = 0;


            if (temDadosBlocoD){

                Set<Long> centralizadorasProcessadas = new HashSet<Long>();
                for (Aa65 empresa: empresas) {
                    Aa65 centralizadora = aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EA");

                    if (centralizadorasProcessadas.contains(centralizadora.getAa65id())) continue;

                    centralizadorasProcessadas.add(centralizadora.getAa65id());

                    // Centralizers without D100 or D500 data on page 0 get no D010.
                    if(!contemDadosBlocoD(centralizadora, dataInicial, dataFinal, gerarD100, gerarD500)) continue;

                    parte2.print("D010"); //Campo 01
                    parte2.print(StringUtils.filtrarNumeros(empresa.getAa65ni())); //Campo 02
                    parte2.newLine();
                    linhasD++;
                    qtdD010++;


                    if (gerarD100){

                        super.setMensagem("Compondo registro D100");

                        boolean continuarD100 = true;
                        int paginaD100 = 0;
                        Set<Long> documentosIds = new HashSet<Long>();
                        while (continuarD100) {
                            if (this.isCancelado()) throw new ThreadCanceladaException();
                            super.setMensagem("Selecionando documentos para o registro D100. Página: " + paginaD100);
                            continuarD100 = false;
                            // The leading 2 is passed unchanged to the D100 query, the same value
                            // the block check uses.
                            for (Long idDoc : ea01Dao.findDocumentosByEFDRegistroD100PC(2, dataInicial, dataFinal, centralizadora.getAa65id(), paginaD100)) {
                                documentosIds.add(idDoc);
                                continuarD100 = true;
                            }
                            paginaD100++;
                        }

                        TreeSet<Long> documentosOrdenados = new TreeSet<Long>();
                        documentosOrdenados.addAll(documentosIds);

                            for (Long idDoc : documentosOrdenados) {
                                if (this.isCancelado()) throw new ThreadCanceladaException();

                                Ea01 ea = ea01Dao.get(idDoc);

                                if (ea == null) continue;

                                // Same validation as block A. A missing situation, Ab12 detail or
                                // Ea012 municipality stops the file.
                                this.validacoes(ea);
                                super.setMensagem("Compondo registro D100 - Documento: " + ea.getEa01num());

                                if (ea.getAb19ByEa01sitdoc() == null)
                                    throw new ValidacaoException("A situação do documento não foi informada. " + (ea.getEa01oper() == 0 ? "Documento de entrada: " : "Documento de saída: ") + ea.getEa01num());

                                Ab12 situacao = ab12Dao.findByUniqueKey(ea.getAb19ByEa01sitdoc().getAb19id());
                                if (situacao == null) throw new ValidacaoException("A situação do documento " + ea.getAb19ByEa01sitdoc().getAb19codigo() + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
                                
                                String ab15modelo = ea.getAb15ByEa01tipo().getAb15modelo();

                                // Ea012 supplies the freight indicator in field 17.
                                Ea012 ea012 = ea012Dao.findByUniqueKey(ea.getEa01id());

                                // Codes 02 and 03 take the short form. Every other code writes the
                                // full line and registers the counterpart.
                                if (!"02".equals(situacao.getAb12efd()) && !"03".equals(situacao.getAb12efd())) {
                                    parte2.print("D100"); //Campo 01
                                    parte2.print(ea.getEa01oper()); //Campo 02
                                    parte2.print(ea.getEa01emissao()); //Campo 03
                                    parte2.print(ea.getAb80ByEa01ent().getAb80codigo()); //Campo 04
                                    parte2.print(ab15modelo); //Campo 05
                                    parte2.print(situacao.getAb12efd()); //Campo 06
                                    parte2.print(retirarMascara(ea.getEa01serie())); //Campo 07
                                    parte2.print(ea.getEa01subserie()); //Campo 08
                                    parte2.print(ea.getEa01num()); //Campo 09
                                    parte2.print(ea.getEa01chavenfe()); //Campo 10
                                    parte2.print(ea.getEa01dtemis() == null ? null : sdf.format(ea.getEa01dtemis())); //Campo 11
                                    parte2.print(ea.getEa01dtes() == null ? null : sdf.format(ea.getEa01dtes())); //Campo 12
                                    parte2.print(ea.getEa01tpcte()); //Campo 13
                                    parte2.print((String) null); //Campo 14
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D100-VL_DOC")), 2)); //Campo 15
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D100-VL_DESC")),  2)); //Campo 16
                                    parte2.print(ea012.getEa012despfrete().equals(0) ? 9 : (ea012.getEa012despfrete().equals(3) ? 2 : (ea012.getEa012despfrete().equals(2) ? 1 : 0))); //Campo 17
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D100-VL_SERV")),  2)); //Campo 18
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D100-VL_BC_ICMS")),  2)); //Campo 19
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D100-VL_ICMS")),  2)); //Campo 20
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D100-VL_NT")),  2)); //Campo 21

                                    // The observation is cut to 255 characters and registered as a
                                    // new 0450 text. Its code is the current mapaComplementos size
                                    // plus one, made six characters long with '0'. For example,
                                    // with four texts registered the new code is built from 5.
                                    String obs = ea.getEa01obs2() == null ? null : ea.getEa01obs2().length() > 255 ? ea.getEa01obs2().substring(0, 255) : ea.getEa01obs2();

                                    String codigoObs = null;
                                    if (obs != null) {
                                        codigoObs = StringUtils.ajustarCampo((mapaComplementos == null ? "1" : ""+(mapaComplementos.size()+1)), 6, '0', true);
                                        this.comporRegistro0450(mapaComplementos, empresa, codigoObs, obs);
                                    }   

                                    parte2.print(codigoObs); //Campo 22
                                    parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 23
                                    parte2.newLine();

                                    comporRegistro0150(mapaParticipantes, empresa, ea.getAb80ByEa01ent().getAb80id());

                                } else {
                                    parte2.print("D100"); //Campo 01
                                    parte2.print(ea.getEa01oper()); //Campo 02
                                    parte2.print(ea.getEa01emissao()); //Campo 03
                                    parte2.print((String) null); //Campo 04
                                    parte2.print(ab15modelo); //Campo 05
                                    parte2.print(situacao.getAb12efd()); //Campo 06
                                    parte2.print(retirarMascara(ea.getEa01serie())); //Campo 07
                                    parte2.print((String) null); //Campo 08
                                    parte2.print(ea.getEa01num()); //Campo 09
                                    parte2.print(ea.getEa01chavenfe()); //Campo 10
                                    parte2.print((String) null); //Campo 11
                                    parte2.print((String) null); //Campo 12
                                    parte2.print((String) null); //Campo 13
                                    parte2.print((String) null); //Campo 14
                                    parte2.print((String) null); //Campo 15
                                    parte2.print((String) null); //Campo 16
                                    parte2.print((String) null); //Campo 17
                                    parte2.print((String) null); //Campo 18
                                    parte2.print((String) null); //Campo 19
                                    parte2.print((String) null); //Campo 20
                                    parte2.print((String) null); //Campo 21
                                    parte2.print((String) null); //Campo 22
                                    parte2.print((String) null); //Campo 23       
                                    parte2.newLine();            
                                }                         
                                linhasD++;
                                qtdD100++;

                                if (gerarD101) {

                                    ListResultSet resumoD101 = ea011Dao.findResumoValoresD101PC(ea.getEa01id(),
                                            (Integer) cposPorLayout.get("D101-VL_ITEM"),
                                            (Integer) cposPorLayout.get("D101-VL_BC_PIS"),
                                            (Integer) cposPorLayout.get("D101-ALIQ_PIS"),
                                            (Integer) cposPorLayout.get("D101-VL_PIS")
                                    );

                                    if (resumoD101 != null && resumoD101.size() > 0) {
                                        for (int indiceD101 = 0; indiceD101 < resumoD101.size(); indiceD101++) {
                                            parte2.print("D101"); //Campo 01
                                            
                                            // Field 02 is 0 when the row's despfrete is 1, and 2
                                            // otherwise.
                                            parte2.print((resumoD101.getInteger(indiceD101, "ea012despfrete") == 1?0:2)); //Campo 02
                                            parte2.print(formatarValor(resumoD101.getDecimal(indiceD101, "ea011vlr"+cposPorLayout.get("D101-VL_ITEM")), 2)); //Campo 03
                                            // Field 04 goes through the String CST selector with
                                            // the PIS base. Field 07 is the rate at four decimals.
                                            parte2.print(selecionarCSTPis(apuracao, resumoD101.getString(indiceD101, "cstPis"), resumoD101.getDecimal(indiceD101, "ea011vlr"+cposPorLayout.get("D101-VL_BC_PIS")))); //Campo 04
                                            parte2.print(resumoD101.getString(indiceD101, "codBCCred")); //Campo 05
                                            parte2.print(formatarValor(resumoD101.getDecimal(indiceD101, "ea011vlr"+cposPorLayout.get("D101-VL_BC_PIS")), 2)); //Campo 06
                                            parte2.print(formatarValor(resumoD101.getDecimal(indiceD101, "ea011vlr"+cposPorLayout.get("D101-ALIQ_PIS")), 4)); //Campo 07
                                            parte2.print(formatarValor(resumoD101.getDecimal(indiceD101, "ea011vlr"+cposPorLayout.get("D101-VL_PIS")), 2)); //Campo 08

                                            parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 09


                                            parte2.newLine();                                           
                                            linhasD++;
                                            qtdD101++;
                                        }
                                    }
                                }

                                if (gerarD105) {

                                    ListResultSet resumoD105 = ea011Dao.findResumoValoresD105PC(ea.getEa01id(),
                                            (Integer) cposPorLayout.get("D105-VL_ITEM"),
                                            (Integer) cposPorLayout.get("D105-VL_BC_COFINS"),
                                            (Integer) cposPorLayout.get("D105-ALIQ_COFINS"),
                                            (Integer) cposPorLayout.get("D105-VL_COFINS")
                                    );

                                    if (resumoD105 != null && resumoD105.size() > 0) {
                                        for (int indiceD105 = 0; indiceD105 < resumoD105.size(); indiceD105++) {
                                            parte2.print("D105"); //Campo 01
                                            
                                            parte2.print(((resumoD105.getInteger(indiceD105, "ea012despfrete")) == 1?0:2)); //Campo 02
                                            parte2.print(formatarValor(resumoD105.getDecimal(indiceD105, "ea011vlr"+cposPorLayout.get("D105-VL_ITEM")), 2)); //Campo 03
                                            parte2.print(selecionarCSTCofins(apuracao, resumoD105.getString(indiceD105, "cstCofins"), resumoD105.getDecimal(indiceD105, "ea011vlr"+cposPorLayout.get("D105-VL_BC_COFINS")))); //Campo 04
                                            parte2.print(resumoD105.getString(indiceD105, "codBCCred")); //Campo 05
                                            parte2.print(formatarValor(resumoD105.getDecimal(indiceD105, "ea011vlr"+cposPorLayout.get("D105-VL_BC_COFINS")), 2)); //Campo 06
                                            parte2.print(formatarValor(resumoD105.getDecimal(indiceD105, "ea011vlr"+cposPorLayout.get("D105-ALIQ_COFINS")), 4)); //Campo 07
                                            parte2.print(formatarValor(resumoD105.getDecimal(indiceD105, "ea011vlr"+cposPorLayout.get("D105-VL_COFINS")), 2)); //Campo 08

                                            parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 09
                                            parte2.newLine();
                                            linhasD++;
                                            qtdD105++;
                                        }
                                    }
                                }
                            }

                        }
                    if (gerarD500){


                        super.setMensagem("Compondo registro D500");

                        // D500 rows are paged like C500, with the same short form for codes 02 and
                        // 03.
                        int paginaD500 = 0;
                        List<Ea01> documentos = ea01Dao.findDocumentosByEFDRegistroD500PC(dataInicial, dataFinal, centralizadora.getAa65id(), paginaD500);

                        if (documentos != null && documentos.size() > 0) {
                            while (documentos.size() > 0) {
                                for (Ea01 ea: documentos){

                                    if (this.isCancelado()) throw new ThreadCanceladaException();

                                    super.setMensagem("Compondo registro D500 - Documento: " + ea.getEa01num());


                                    if (ea.getAb19ByEa01sitdoc() == null)
                                        throw new ValidacaoException("A situação do documento não foi informada. " + ((ea.getEa01oper()) == 0 ? "Documento de entrada: " : "Documento de saída: ") + ea.getEa01num());

                                    Ab12 situacao = ab12Dao.findByUniqueKey(ea.getAb19ByEa01sitdoc().getAb19id());
                                    if (situacao == null) throw new ValidacaoException("A situação do documento " + ea.getAb19ByEa01sitdoc().getAb19codigo() + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
                                    
                                    String ab15modelo = ea.getAb15ByEa01tipo().getAb15modelo();

                                    if (!"02".equals(situacao.getAb12efd()) && !"03".equals(situacao.getAb12efd())) {
                                        parte2.print("D500"); //Campo 01
                                        parte2.print(ea.getEa01oper()); //Campo 02
                                        parte2.print(ea.getEa01emissao()); //Campo 03
                                        parte2.print(ea.getAb80ByEa01ent().getAb80codigo()); //Campo 04
                                        parte2.print(ab15modelo); //Campo 05
                                        parte2.print(situacao.getAb12efd()); //Campo 06
                                        parte2.print(retirarMascara(ea.getEa01serie())); //Campo 07
                                        parte2.print(ea.getEa01subserie()); //Campo 08
                                        parte2.print(ea.getEa01num()); //Campo 09
                                        parte2.print(ea.getEa01dtemis() == null ? null : sdf.format(ea.getEa01dtemis())); //Campo 10
                                        parte2.print(ea.getEa01dtes() == null ? null : sdf.format(ea.getEa01dtes())); //Campo 11
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D500-VL_DOC")), 2)); //Campo 12
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D500-VL_DESC")), 2)); //Campo 13
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D500-VL_SERV")), 2)); //Campo 14
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D500-VL_SERV_NT")), 2)); //Campo 15
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D500-VL_TERC")), 2)); //Campo 16
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D500-VL_DA")), 2)); //Campo 17
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D500-VL_BC_ICMS")), 2)); //Campo 18
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D500-VL_ICMS")), 2)); //Campo 19

                                        // Same observation handling as D100. The text becomes a
                                        // 0450 entry and its code fills field 20.
                                        String obs = ea.getEa01obs2() == null ? null : ea.getEa01obs2().length() > 255 ? ea.getEa01obs2().substring(0, 255) : ea.getEa01obs2();

                                        String codigoObs = null;
                                        if (obs != null) {
                                            codigoObs = StringUtils.ajustarCampo((mapaComplementos == null ? "1" : ""+(mapaComplementos.size()+1)), 6, '0', true);
                                            this.comporRegistro0450(mapaComplementos, empresa, codigoObs, obs);
                                        }   

                                        parte2.print(codigoObs); //Campo 20

                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D500-VL_PIS")), 2)); //Campo 21
                                        parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("D500-VL_COFINS")), 2)); //Campo 22

                                        parte2.newLine();
                                        comporRegistro0150(mapaParticipantes, empresa, ea.getAb80ByEa01ent().getAb80id());
                                    } else {
                                        parte2.print("D500"); //Campo 01
                                        parte2.print(ea.getEa01oper()); //Campo 02
                                        parte2.print(ea.getEa01emissao()); //Campo 03
                                        parte2.print((String) null); //Campo 04
                                        parte2.print(ab15modelo); //Campo 05
                                        parte2.print(situacao.getAb12efd()); //Campo 06
                                        parte2.print(retirarMascara(ea.getEa01serie())); //Campo 07
                                        parte2.print((String) null); //Campo 08
                                        parte2.print(ea.getEa01num()); //Campo 09
                                        parte2.print(ea.getEa01dtemis() == null ? null : sdf.format(ea.getEa01dtemis())); //Campo 10
                                        parte2.print((String) null); //Campo 11
                                        parte2.print((String) null); //Campo 12
                                        parte2.print((String) null); //Campo 13
                                        parte2.print((String) null); //Campo 14
                                        parte2.print((String) null); //Campo 15
                                        parte2.print((String) null); //Campo 16
                                        parte2.print((String) null); //Campo 17
                                        parte2.print((String) null); //Campo 18
                                        parte2.print((String) null); //Campo 19
                                        parte2.print((String) null); //Campo 20
                                        parte2.print((String) null); //Campo 21
                                        parte2.print((String) null); //Campo 22

                                        parte2.newLine();            
                                    }

                                    linhasD++;
                                    qtdD500++;

                                    if (gerarD501) {

                                        ListResultSet resumoD501 = ea011Dao.findResumoValoresD501PC(ea.getEa01id(),
                                                (Integer) cposPorLayout.get("D501-VL_ITEM"),
                                                (Integer) cposPorLayout.get("D501-VL_BC_PIS"),
                                                (Integer) cposPorLayout.get("D501-ALIQ_PIS"),
                                                (Integer) cposPorLayout.get("D501-VL_PIS")
                                        );

                                        if (resumoD501 != null && resumoD501.size() > 0) {
                                            for (int indiceD501 = 0; indiceD501 < resumoD501.size(); indiceD501++) {
                                                // Rows whose PIS base equals zero are skipped. The
                                                // key must be present for the column name to be
                                                // built. Field 07 prints three decimals.
                                                if(cposPorLayout.get("D501-VL_BC_PIS") != null && !resumoD501.getDecimal(indiceD501, "ea011vlr"+cposPorLayout.get("D501-VL_BC_PIS")).equals(0.0)){
                                                    parte2.print("D501"); //Campo 01

                                                    parte2.print(selecionarCSTPis(apuracao, resumoD501.getString(indiceD501, "cstPis"), resumoD501.getDecimal(indiceD501, "ea011vlr"+cposPorLayout.get("D501-VL_BC_PIS")))); //Campo 02

                                                    parte2.print(formatarValor(resumoD501.getDecimal(indiceD501, "ea011vlr"+cposPorLayout.get("D501-VL_ITEM")), 2)); //Campo 03

                                                    parte2.print(resumoD501.getString(indiceD501, "codBCCred")); //Campo 04

                                                    parte2.print(formatarValor(resumoD501.getDecimal(indiceD501, "ea011vlr"+cposPorLayout.get("D501-VL_BC_PIS")), 2)); //Campo 05
                                                    parte2.print(formatarValor(resumoD501.getDecimal(indiceD501, "ea011vlr"+cposPorLayout.get("D501-ALIQ_PIS")), 4)); //Campo 06
                                                    parte2.print(formatarValor(resumoD501.getDecimal(indiceD501, "ea011vlr"+cposPorLayout.get("D501-VL_PIS")), 3)); //Campo 07

                                                    parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 08

                                                    parte2.newLine();                                           
                                                    linhasD++;
                                                    qtdD501++;
                                                }
                                            }
                                        }
                                    }

                                    if (gerarD505) {

                                        ListResultSet resumoD505 = ea011Dao.findResumoValoresD505PC(ea.getEa01id(),
                                                (Integer) cposPorLayout.get("D505-VL_ITEM"),
                                                (Integer) cposPorLayout.get("D505-VL_BC_COFINS"),
                                                (Integer) cposPorLayout.get("D505-ALIQ_COFINS"),
                                                (Integer) cposPorLayout.get("D505-VL_COFINS")
                                        );

                                        if (resumoD505 != null && resumoD505.size() > 0) {
                                            for (int indiceD505 = 0; indiceD505 < resumoD505.size(); indiceD505++) {
                                                // Same zero-base filter for COFINS. Field 07 again
                                                // uses three decimals.
                                                if(cposPorLayout.get("D505-VL_BC_COFINS") != null && !resumoD505.getDecimal(indiceD505, "ea011vlr"+cposPorLayout.get("D505-VL_BC_COFINS")).equals(0.0)){
                                                    parte2.print("D505"); //Campo 01

                                                    parte2.print(selecionarCSTCofins(apuracao, resumoD505.getString(indiceD505, "cstCofins"), resumoD505.getDecimal(indiceD505, "ea011vlr"+cposPorLayout.get("D505-VL_BC_COFINS")))); //Campo 02
                                                    
                                                    parte2.print(formatarValor(resumoD505.getDecimal(indiceD505, "ea011vlr"+cposPorLayout.get("D505-VL_ITEM")), 2) ); //Campo 03

                                                    parte2.print(resumoD505.getString(indiceD505,"codBCCred")); //Campo 04

                                                    parte2.print(formatarValor(resumoD505.getDecimal(indiceD505, "ea011vlr"+cposPorLayout.get("D505-VL_BC_COFINS")), 2)); //Campo 05
                                                    parte2.print(formatarValor(resumoD505.getDecimal(indiceD505, "ea011vlr"+cposPorLayout.get("D505-ALIQ_COFINS")), 4)); //Campo 06
                                                    parte2.print(formatarValor(resumoD505.getDecimal(indiceD505, "ea011vlr"+cposPorLayout.get("D505-VL_COFINS")), 3)); //Campo 07

                                                    parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 08

                                                    parte2.newLine();                                           
                                                    linhasD++;
                                                    qtdD505++;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Next page. The loop ends on an empty page.
                                paginaD500++;
                                documentos = ea01Dao.findDocumentosByEFDRegistroD500PC(dataInicial, dataFinal, centralizadora.getAa65id(), paginaD500);

                            }
                        }
                    }
                }
            }

            // D990 counts its own line.
            linhasD++;
            parte2.print("D990"); //Campo 01
            parte2.print(linhasD); //Campo 02
            parte2.newLine();

            
            //------------------- Bloco F
            super.setMensagem("Compondo bloco F");
            //Contador
            int linhasF = 0;

            // F120 and F130 rows are built up front for all companies, because the block F
            // indicator and each company's F010 check read them before any F line is written.
            MultiMap comporF120Map = comporF120(gerarF120, empresas, mes, ano);
            MultiMap comporF130Map = comporF130(gerarF130, empresas, mes, ano);
            // The F600 and F700 flags reach the check as its f620 and f630 parameters, and
            // gerarF150 as estabertura.
            boolean temDadosBlocoF = contemDadosBlocoF(centralizadorasEA, centralizadorasED, dataInicial, dataFinal, mes, ano, comporF120Map, comporF130Map, 
                    gerarF100, gerarF120, gerarF130, gerarF150, gerarF550, gerarF600, gerarF700, apuracao, cposPorLayout);
            
            parte2.print("F001"); //Campo 01
            parte2.print(temDadosBlocoF ? 0 : 1); //Campo 02
            parte2.newLine();
            linhasF++;

            //Contadores
            int qtdF010 = 0;
            int qtdF100 = 0;
            int qtdF120 = 0;
            int qtdF130 = 0;
            int qtdF150 = 0;
            int qtdF550 = 0;
            int qtdF600 = 0;
            int qtdF700 = 0;
            // Set when at least one F550 line is written. The 1900 records and block 1's indicator
            // depend on it.
            boolean houveF550 = false;


            if (temDadosBlocoF) {
                // Companies are skipped when their EA or ED centralizer was already handled. Both
                // sets are updated only at the end of a company's pass, so every F record of one
                // company is written under its F010.
                Set<Long> centralizadorasProcessadas = new HashSet<Long>();
                Set<Long> centralizadorasContribuicao = new HashSet<Long>();
                Set<Long> centralizadorasDemais = new HashSet<Long>();
                for (Aa65 empresa: empresas){
                    Aa65 centralizadora = aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EA");

                    if (centralizadorasProcessadas.contains(centralizadora.getAa65id())) continue;
                    
                    if (centralizadorasContribuicao.contains(aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EC").getAa65id())) continue;
                    
                    Aa65 centralizadoraED = aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "ED");
                    
                    if (centralizadorasDemais.contains(centralizadoraED.getAa65id())) continue;
                    
                    // The per-company check decides whether this company gets an F010 and any F
                    // children.
                    if (!contemDadosBlocoF_ByEmpresa(centralizadora, empresa, centralizadoraED, dataInicial, dataFinal, mes, ano, comporF120Map, comporF130Map, 
                            gerarF100, gerarF120, gerarF130, gerarF150, gerarF550, gerarF600, gerarF700, apuracao, cposPorLayout)) continue;

                    parte2.print("F010"); //Campo 01
                    parte2.print(StringUtils.filtrarNumeros(empresa.getAa65ni())); //Campo 02
                    parte2.newLine();
                    linhasF++;
                    qtdF010++;

                    int paginaF100 = 0;
                    // F100 from rows: each page is validated as a whole before writing. An
                    // incomplete row therefore stops the file before any line of its page appears.
                    List<Ea01> documentos = ea01Dao.findDocumentosByEFDRegistroF100PC(2, dataInicial, dataFinal, centralizadora.getAa65id(), paginaF100);

                    if (documentos != null && documentos.size() > 0) {
                        while (documentos.size() > 0) {
                            this.validacoes(documentos);

                            for (Ea01 ea : documentos){
                                if (this.isCancelado()) throw new ThreadCanceladaException();

                                super.setMensagem("Compondo registro F100 - Documento: " + ea.getEa01num());

                                TreeSet<Ea011> itensOrdenados = new TreeSet<Ea011>(new Comparator<Ea011>() {
                                    @Override
                                    public int compare(Ea011 ea, Ea011 ea1) {
                                        return ea.getEa011seq().compareTo(ea1.getEa011seq());
                                    }
                                });

                                itensOrdenados.addAll(ea.getEa011s());

                                // One F100 per item, but the value fields are read from the Ea01
                                // itself, so every item line of a row carries the row's amounts.
                                // For operation 0 field 02 uses the apuracao's PIS CST, and
                                // otherwise the item's.
                                for (Ea011 ea011: itensOrdenados) {
                                    parte2.print("F100"); //Campo 01
                                    parte2.print(this.selecionarOperacaoF100(ea.getEa01oper() == 0 ? apuracao.getAb19ByEd30cstpis() : ea011.getAb19ByEa011cstpis())); //Campo 02
                                    parte2.print(ea.getAb80ByEa01ent().getAb80codigo()); //Campo 03
                                    parte2.print(itemBO.comporCodigoItem(ea011.getAb50(), concatenarMps)); //Campo 04
                                    // Operation 1 uses the emission date. Other operations use
                                    // dtes, falling back to emission when dtes is null.
                                    parte2.print(ea.getEa01oper() == 1 ? sdf.format(ea.getEa01dtemis()) : (ea.getEa01dtes() != null ? sdf.format(ea.getEa01dtes()) : sdf.format(ea.getEa01dtemis()))); //Campo 05
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("F100-VL_OPER")), 2)); //Campo 06


                                    // Both CST fields use the Ea011 selectors with the row-level
                                    // base. The bases print four decimals.
                                    parte2.print(this.selecionarCSTPis(apuracao, ea011, ea.getValor((Integer) cposPorLayout.get("F100-VL_BC_PIS")))); //Campo 07
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("F100-VL_BC_PIS")), 4)); //Campo 08

                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("F100-ALIQ_PIS")), 4)); //Campo 09

                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("F100-VL_PIS")), 2)); //Campo 10


                                    parte2.print(this.selecionarCSTCofins(apuracao, ea011, ea.getValor((Integer) cposPorLayout.get("F100-VL_BC_COFINS")))); //Campo 11  
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("F100-VL_BC_COFINS")), 4)); //Campo 12
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("F100-ALIQ_COFINS")), 4)); //Campo 13
                                    parte2.print(formatarValor(ea.getValor((Integer) cposPorLayout.get("F100-VL_COFINS")), 2)); //Campo 14

                                    parte2.print(ea011.getAb19ByEa011codbccred() == null ? null :ea011.getAb19ByEa011codbccred().getAb19codigo()); //Campo 15
                                    parte2.print(ea011.getEa011origemcred() == 0 ? null : (ea011.getEa011origemcred() == 1 ? 0 : 1)); //Campo 16

                                    parte2.print(selecionarCtaContabil(ea.getEa01oper() == 0, ea.getEa01id(), ctaAuxiliarEfd, contasUsadas)); //Campo 17
                                    parte2.print(ea011.getAb20() == null ? null : (ea011.getAb20().getAb20codigo())); //Campo 18

                                    parte2.print(ea.getEa01natoper()); //Campo 19
                                    parte2.newLine();                                   
                                    linhasF++;
                                    qtdF100++;

                                    // Each line registers the counterpart, the item and its unit,
                                    // and keeps any cost centre for 0600.
                                    comporRegistro0150(mapaParticipantes, empresa, ea.getAb80ByEa01ent().getAb80id());
                                    comporRegistro0200(mapaItens, empresa, ea011.getAb50().getAb50id());
                                    comporRegistro0190(mapaUnidades, empresa, ea011.getAb50().getAb50umi());
                                    if (ea011.getAb20() != null)
                                        centrosCusto.add(ea011.getAb20());
                                }
                            }

                            paginaF100++;
                            documentos = ea01Dao.findDocumentosByEFDRegistroF100PC(2, dataInicial, dataFinal, centralizadora.getAa65id(), paginaF100);
                        }
                    }
                    
                    // Ed33 entries of the ED centralizer add more F100 lines, with values stored
                    // on Ed33. The counterpart, item and cost centre are optional and registered
                    // only when present.
                    List<Ed33> operacoesCredito = ed33Dao.findOperacoesCreditoByData(dataInicial, dataFinal, centralizadoraED.getAa65id());
                    for (Ed33 ed : operacoesCredito) {
                        if (this.isCancelado()) throw new ThreadCanceladaException();

                        super.setMensagem("Compondo registro F100");
                        parte2.print("F100"); //Campo 01
                        parte2.print(ed.getEd33oper()); //Campo 02
                        parte2.print(ed.getAb80() == null ? null : ed.getAb80().getAb80codigo()); //Campo 03
                        parte2.print(itemBO.comporCodigoItem(ed.getAb50(), concatenarMps)); //Campo 04
                        parte2.print(sdf.format(ed.getEd33data())); //Campo 05
                        parte2.print(formatarValor(ed.getEd33valor(), 2)); //Campo 06
                        parte2.print((ed.getAb19ByEd33cstpis() == null ? null : ed.getAb19ByEd33cstpis().getAb19codigo())); //Campo 07
                        parte2.print(formatarValor(ed.getEd33bcpis(), 4)); //Campo 08
                        parte2.print(formatarValor(ed.getEd33aliqpis(), 4)); //Campo 09
                        parte2.print(formatarValor(ed.getEd33pis(), 2)); //Campo 10
                        parte2.print((ed.getAb19ByEd33cstcofins() == null ? null : ed.getAb19ByEd33cstcofins().getAb19codigo())); //Campo 11
                        parte2.print(formatarValor(ed.getEd33bccofins(), 4)); //Campo 12
                        parte2.print(formatarValor(ed.getEd33aliqcofins(), 4)); //Campo 13
                        parte2.print(formatarValor(ed.getEd33cofins(), 2)); //Campo 14

                        parte2.print((ed.getAb19ByEd33codbccred() == null ? null : ed.getAb19ByEd33codbccred().getAb19codigo())); //Campo 15
                        // Field 16 is 0 when origem is 1, and 1 otherwise.
                        parte2.print(ed.getEd33origem() == 1 ? 0 : 1); //Campo 16

                        // The account code comes from Ed33's Ab21. It passes through the String
                        // overload, so it is still recorded for 0500.
                        parte2.print(selecionarCtaContabil(ed.getAb21() == null ? null : ed.getAb21().getAb21codigo(), ctaAuxiliarEfd, contasUsadas)); //Campo 17
                        parte2.print(ed.getAb20() == null ? null : (ed.getAb20().getAb20codigo())); //Campo 18
                        parte2.print(ed.getEd33descroper()); //Campo 19

                        parte2.newLine();                                   
                        linhasF++;
                        qtdF100++;
                        
                        if (ed.getAb80() != null)
                            comporRegistro0150(mapaParticipantes, empresa, ed.getAb80().getAb80id());
                        
                        if (ed.getAb50() != null) {
                            comporRegistro0200(mapaItens, empresa, ed.getAb50().getAb50id());
                            comporRegistro0190(mapaUnidades, empresa, ed.getAb50().getAb50umi());
                        }
                        
                        if (ed.getAb20() != null)
                            centrosCusto.add(ed.getAb20());
                    }

                    
                    if (comporF120Map != null && comporF120Map.size() > 0) {
                        super.setMensagem("Compondo registro F120");
                        for (int indiceF120 = 0; indiceF120 < comporF120Map.size(); indiceF120++) {
                            if (this.isCancelado()) throw new ThreadCanceladaException();
                            // F120 rows carry the company taken from the list. Only rows of the
                            // current company are written here.
                            if (((Aa65)comporF120Map.getValueAt(indiceF120, "empresa")).getAa65id().equals(empresa.getAa65id())) {
                                Decimal valorDepreciacao = comporF120Map.getValorDecimal(indiceF120, "vlrDepreciacao");
                                Decimal aliquotaPis = comporF120Map.getValorDecimal(indiceF120, "pPis");
                                Decimal aliquotaCofins = comporF120Map.getValorDecimal(indiceF120, "pCofins");
                                parte2.print("F120"); //Campo 01

                                parte2.print(comporF120Map.getValorString(indiceF120, "codBCCred")); //Campo 02
                                parte2.print(comporF120Map.getValorInteger(indiceF120, "ident"),2); //Campo 03
                                parte2.print(comporF120Map.getValorInteger(indiceF120, "origem")); //Campo 04
                                parte2.print(comporF120Map.getValorInteger(indiceF120, "utilizacao")); //Campo 05
                                parte2.print(formatarValor(valorDepreciacao, 2)); //Campo 06

                                parte2.print(formatarValor(new Decimal(0), 2)); //Campo 07
                                parte2.print((apuracao.getAb19ByEd30cstpisf() == null ? null : apuracao.getAb19ByEd30cstpisf().getAb19codigo())); //Campo 08
                                parte2.print(formatarValor(valorDepreciacao, 2)); //Campo 09
                                parte2.print(formatarValor(aliquotaPis, 4)); //Campo 10
                                // PIS is depreciation times rate divided by 100, rounded to two
                                // places. For example, 1000,00 at 1,65 gives 16,50. Field 07 is a
                                // fixed zero, and the base repeats the depreciation.
                                parte2.print(formatarValor(valorDepreciacao.multiply(aliquotaPis).divide(100D, Scale.ROUND_2), 2)); //Campo 11

                                parte2.print((apuracao.getAb19ByEd30cstcofinsf() == null ? null : apuracao.getAb19ByEd30cstcofinsf().getAb19codigo())); //Campo 12
                                parte2.print(formatarValor(valorDepreciacao, 2)); //Campo 13
                                parte2.print(formatarValor(aliquotaCofins, 4)); //Campo 14
                                parte2.print(formatarValor(valorDepreciacao.multiply(aliquotaCofins).divide(100D, Scale.ROUND_2), 2)); //Campo 15

                                parte2.print(selecionarCtaContabil(comporF120Map.getValorString(indiceF120, "conta"), ctaAuxiliarEfd, contasUsadas)); //Campo 16

                                Ab20 ccusto = (Ab20) comporF120Map.getValueAt(indiceF120, "ccusto");
                                parte2.print((ccusto == null ? null : ccusto.getAb20codigo())); //Campo 17
                                parte2.print(comporF120Map.getValorString(indiceF120, "descricao")); //Campo 18

                                parte2.newLine();                                           
                                linhasF++;
                                qtdF120++;
                                
                                if (ccusto != null)
                                    centrosCusto.add(ccusto);                                    
                            }
                        }
                    }

                    if (comporF130Map != null && comporF130Map.size() > 0) {
                        super.setMensagem("Compondo registro F130");
                        for (int indiceF130 = 0; indiceF130 < comporF130Map.size(); indiceF130++) {
                            if (this.isCancelado()) throw new ThreadCanceladaException();
                            if (((Aa65)comporF130Map.getValueAt(indiceF130, "empresa")).getAa65id().equals(empresa.getAa65id())) {
                                Decimal valorBem = comporF130Map.getValorDecimal(indiceF130, "valor");
                                Decimal aliquotaPis = comporF130Map.getValorDecimal(indiceF130, "pPis");
                                Decimal aliquotaCofins = comporF130Map.getValorDecimal(indiceF130, "pCofins");
                                parte2.print("F130"); //Campo 01

                                parte2.print(comporF130Map.getValorString(indiceF130, "codBCCred")); //Campo 02
                                parte2.print(comporF130Map.getValorInteger(indiceF130, "ident"),2); //Campo 03
                                parte2.print(comporF130Map.getValorInteger(indiceF130, "origem")); //Campo 04
                                parte2.print(comporF130Map.getValorInteger(indiceF130, "utilizacao")); //Campo 05
                                parte2.print(comporF130Map.getValorDate(indiceF130, "aquis") == null ? null : sdfMesAno.format(comporF130Map.getValorDate(indiceF130, "aquis"))); //Campo 06
                                parte2.print(formatarValor(valorBem, 2)); //Campo 07

                                parte2.print(formatarValor(new Decimal(0), 2)); //Campo 08
                                parte2.print(formatarValor(valorBem, 2)); //Campo 09

                                // numParcelas maps to the installment code: 1 gives "1", 6 gives
                                // "5", 12 gives "2", 24 gives "3", 48 gives "4", and any other
                                // count gives "9".
                                Integer numParcelas = comporF130Map.getValorInteger(indiceF130, "numParc");
                                switch (numParcelas) {
                                    case 1: parte2.print("1"); break; //Campo 10
                                    case 6: parte2.print("5"); break; //Campo 10
                                    case 12: parte2.print("2"); break; //Campo 10
                                    case 24: parte2.print("3"); break; //Campo 10
                                    case 48: parte2.print("4"); break; //Campo 10
                                    default: parte2.print("9"); break; //Campo 10
                                }

                                parte2.print(apuracao.getAb19ByEd30cstpisf() == null ? null : apuracao.getAb19ByEd30cstpisf().getAb19codigo()); //Campo 11
                                // Each installment is the asset value divided by the installment
                                // count at two places. For example, 1200 over 24 gives 50,00, and
                                // at 1,65 the PIS is 0,825 rounded to two places.
                                Decimal valorParcela= valorBem.divide(numParcelas.intValue(), Scale.ROUND_2);
                                parte2.print(formatarValor(valorParcela, 2)); //Campo 12
                                parte2.print(formatarValor(aliquotaPis, 4)); //Campo 13
                                parte2.print(formatarValor(valorParcela.multiply(aliquotaPis).divide(100D, Scale.ROUND_2), 2)); //Campo 14

                                parte2.print(apuracao.getAb19ByEd30cstcofinsf() == null ? null : apuracao.getAb19ByEd30cstcofinsf().getAb19codigo()); //Campo 15
                                parte2.print(formatarValor(valorParcela, 2)); //Campo 16
                                parte2.print(formatarValor(aliquotaCofins, 4)); //Campo 17
                                parte2.print(formatarValor(valorParcela.multiply(aliquotaCofins).divide(100D, Scale.ROUND_2), 2)); //Campo 18

                                parte2.print(selecionarCtaContabil(comporF130Map.getValorString(indiceF130, "conta"), ctaAuxiliarEfd, contasUsadas)); //Campo 19

                                Ab20 ccusto = (Ab20) comporF130Map.getValueAt(indiceF130, "ccusto");
                                parte2.print((ccusto == null ? null : ccusto.getAb20codigo())); //Campo 20
                                parte2.print(comporF130Map.getValorString(indiceF130, "descricao")); //Campo 21
                                parte2.newLine();
                                linhasF++;
                                qtdF130++;
                                
                                if (ccusto != null)
                                    centrosCusto.add(ccusto);
                            }
                        }
                    }

                    if (gerarF150){

                        // F150 is written when the company's ESTABERTVALOR is nonzero and
                        // ESTABERTMESANO is set. The month difference from that month's first day
                        // to dataInicial must be 0 to 11.
                        Decimal valorEstoque = ab01Dao.findDecimalByCcpAndEmpresa("ESTABERTVALOR", "SGT", empresa.getAa65id());
                        if (valorEstoque != null && !valorEstoque.equals(0D)) {
                            Date dataAbertura = ab01Dao.findDateByCcpAndEmpresa("ESTABERTMESANO", "SGT", empresa.getAa65id());
                            if (dataAbertura != null) {
                                Calendar calAbertura = new GregorianCalendar();
                                calAbertura.setTime(dataAbertura);
                                calAbertura.set(Calendar.DAY_OF_MONTH, 01);
                                Long mesesDecorridos = MetodosDiversos.dateDif(calAbertura.getTime(), dataInicial, MetodosDiversos.TipoData.MESES);

                                if (mesesDecorridos >= 0 && mesesDecorridos < 12){
                                    super.setMensagem("Compondo registro F150");
                                    parte2.print("F150"); //Campo 01
                                    parte2.print("18"); //Campo 02
                                    parte2.print(formatarValor(valorEstoque, 2)); //Campo 03 
                                    parte2.print(formatarValor(new Decimal(0), 2)); //Campo 04
                                    parte2.print(formatarValor(valorEstoque, 2)); //Campo 05

                                    // The stock value is spread over 12 months. valorInicial and
                                    // valorFinal act as the PIS and COFINS rates. For example,
                                    // 12000 gives 1000,00 a month, and at 1,65 the PIS is 16,50.
                                    Decimal valorMensal = valorEstoque.divide(12D, Scale.ROUND_2);
                                    parte2.print(formatarValor(valorMensal, 2)); //Campo 06

                                    parte2.print(apuracao.getAb19ByEd30cstpisf() == null ? null : apuracao.getAb19ByEd30cstpisf().getAb19codigo()); //Campo 07
                                    parte2.print(formatarValor(valorInicial, 4)); //Campo 08
                                    parte2.print(formatarValor(valorMensal.multiply(valorInicial).divide(100D, Scale.ROUND_2), 2)); //Campo 09

                                    parte2.print(apuracao.getAb19ByEd30cstcofinsf() == null ? null : apuracao.getAb19ByEd30cstcofinsf().getAb19codigo()); //Campo 10
                                    parte2.print(formatarValor(valorFinal, 4)); //Campo 11
                                    parte2.print(formatarValor(valorMensal.multiply(valorFinal).divide(100D, Scale.ROUND_2), 2)); //Campo 12

                                    parte2.print((String) null); //Campo 13
                                    parte2.print((String) null); //Campo 14
                                    parte2.newLine();
                                    linhasF++;
                                    qtdF150++;
                                }
                            }
                        }
                    }

                    if (gerarF550) {
                        // F550 needs incidence flag 2 on the apuracao and lucpresum 1 on the
                        // active company, not on the current company.
                        if ((apuracao.getEd30incidtrib() == 2 && empresaAtiva.getAa65lucpresum() == 1) && !centralizadorasProcessadas.contains(centralizadora.getAa65id())) {
                            ListResultSet resumoF550 = ea01Dao.findDocumentosByEFDRegistroF550PC(dataInicial, dataFinal, centralizadora.getAa65id(),
                                    (Integer) cposPorLayout.get("F550-ALIQ_PIS"),
                                    (Integer) cposPorLayout.get("F550-ALIQ_COFINS"),
                                    (Integer) cposPorLayout.get("F550-VL_REC_COMP"),
                                    (Integer) cposPorLayout.get("F550-VL_DESC_PIS"),
                                    (Integer) cposPorLayout.get("F550-VL_BC_PIS"),
                                    (Integer) cposPorLayout.get("F550-VL_PIS"),
                                    (Integer) cposPorLayout.get("F550-VL_DESC_COFINS"),
                                    (Integer) cposPorLayout.get("F550-VL_BC_COFINS"),
                                    (Integer) cposPorLayout.get("F550-VL_COFINS")
                            );

                            // Account cache per row id, so each row's account is selected once.
                            Map ctaPorDoc = new HashMap();
                            MultiKeyMap mapaF550 = 
                                    new MultiKeyMap("vlRecComp, cstPis, descPis, bcPis, aliqPis, pis, cstCof, descCof, bcCof, aliqCof, cof, ab15modelo, ab13codigo, ctaContabil");
                            
                            if (resumoF550 != null && resumoF550.size() > 0) {
                                for (int indiceF550 = 0; indiceF550 < resumoF550.size(); indiceF550++) {
                                    if (this.isCancelado()) throw new ThreadCanceladaException();
                                    super.setMensagem("Compondo registro F550");

                                    String ctaDoc = null;
                                    if (!ctaPorDoc.containsKey(resumoF550.getLong(indiceF550, "ea01id"))) {
                                        Ea01 docCta = ea01Dao.get(resumoF550.getLong(indiceF550, "ea01id"));
                                        ctaDoc = selecionarCtaContabil(docCta.getEa01oper() == 0, docCta.getEa01id(), ctaAuxiliarEfd, contasUsadas);
                                        ctaPorDoc.put(docCta.getEa01id(), ctaDoc);
                                    } else {
                                        ctaDoc = (String) ctaPorDoc.get(resumoF550.getLong(indiceF550, "ea01id"));
                                    }
                                    
                                    // Rows sum into one F550 per PIS CST and rate, COFINS CST and
                                    // rate, model, class code and account. Amounts add and rates
                                    // overwrite; keys mapped to 130 are not written.
                                    String chaveF550 = 
                                                     resumoF550.getString(indiceF550, "pis_ab19codigo") + "/"
                                                    +resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-ALIQ_PIS")) + "/"
                                                    +resumoF550.getString(indiceF550, "cof_ab19codigo") + "/"
                                                    +resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-ALIQ_COFINS")) + "/"
                                                    +resumoF550.getString(indiceF550, "ab15modelo") + "/"
                                                    +resumoF550.getString(indiceF550, "ab13codigo") + "/"
                                                    +ctaDoc;
                                                    
									
									if ( ((Integer)cposPorLayout.get("F550-VL_REC_COMP")) != 130)											
									mapaF550.put(chaveF550, "vlRecComp", mapaF550.getValorDecimal(chaveF550, "vlRecComp").sum(resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-VL_REC_COMP"))));
									mapaF550.put(chaveF550, "cstPis", resumoF550.getString(indiceF550, "pis_ab19codigo"));
									if ( ((Integer)cposPorLayout.get("F550-VL_DESC_PIS")) != 130)
									mapaF550.put(chaveF550, "descPis", mapaF550.getValorDecimal(chaveF550, "descPis").sum(resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-VL_DESC_PIS"))));
									if ( ((Integer)cposPorLayout.get("F550-VL_BC_PIS")) !=130)				
                                    mapaF550.put(chaveF550, "bcPis", mapaF550.getValorDecimal(chaveF550, "bcPis").sum(resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-VL_BC_PIS"))));
                                    if ( ((Integer)cposPorLayout.get("F550-ALIQ_PIS")) !=130)
                                    mapaF550.put(chaveF550, "aliqPis", resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-ALIQ_PIS")));
                                    if ( ((Integer)cposPorLayout.get("F550-VL_PIS")) !=130)
                                    mapaF550.put(chaveF550, "pis", mapaF550.getValorDecimal(chaveF550, "pis").sum(resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-VL_PIS"))));
                                    mapaF550.put(chaveF550, "cstCof", resumoF550.getString(indiceF550, "cof_ab19codigo"));
                                    if ( ((Integer)cposPorLayout.get("F550-VL_DESC_COFINS")) != 130)
                                    mapaF550.put(chaveF550, "descCof", mapaF550.getValorDecimal(chaveF550, "descCof").sum(resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-VL_DESC_COFINS"))));
                                    if ( ((Integer)cposPorLayout.get("F550-VL_BC_COFINS")) != 130)
                                    mapaF550.put(chaveF550, "bcCof", mapaF550.getValorDecimal(chaveF550, "bcCof").sum(resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-VL_BC_COFINS"))));
                                    if ( ((Integer)cposPorLayout.get("F550-ALIQ_COFINS")) != 130)
                                    mapaF550.put(chaveF550, "aliqCof", resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-ALIQ_COFINS")));
                                    if ( ((Integer)cposPorLayout.get("F550-VL_COFINS")) != 130)
                                    mapaF550.put(chaveF550, "cof", mapaF550.getValorDecimal(chaveF550, "cof").sum(resumoF550.getDecimal(indiceF550, "ea011vlr"+cposPorLayout.get("F550-VL_COFINS"))));
                                    mapaF550.put(chaveF550, "ab15modelo", resumoF550.getString(indiceF550, "ab15modelo"));
                                    mapaF550.put(chaveF550, "ab13codigo", resumoF550.getString(indiceF550, "ab13codigo"));
                                    mapaF550.put(chaveF550, "ctaContabil", ctaDoc);
                                    
                                }
                            }


                            TreeSet chavesF550;
                            chavesF550 = new TreeSet();
                            chavesF550.addAll(mapaF550.keySet());

                            for (Object chave: chavesF550) {
                                if (this.isCancelado()) throw new ThreadCanceladaException();
                                // Marks that F550 produced output. This enables 1900 and makes
                                // block 1's indicator 0 when gerarRegistro1900 is on.
                                houveF550 = true;
                                parte2.print("F550"); //Campo 01
                                parte2.print(formatarValor(mapaF550.getValorDecimal(chave, "vlRecComp"), 2)); //Campo 02
                                // The CST, model and class code fields are printed in padded form
                                // with '0', with widths 2, 2 and 4.
                                parte2.print(mapaF550.getValorString(chave, "cstPis"),2,'0', true); //Campo 03
                                parte2.print(formatarValor(mapaF550.getValorDecimal(chave, "descPis"), 2)); //Campo 04
                                parte2.print(formatarValor(mapaF550.getValorDecimal(chave, "bcPis"),2)); //Campo 05
                                parte2.print(formatarValor(mapaF550.getValorDecimal(chave, "aliqPis"),4)); //Campo 06
                                parte2.print(formatarValor(mapaF550.getValorDecimal(chave, "pis"),2)); //Campo 07
                                parte2.print(mapaF550.getValorString(chave, "cstCof"),2,'0', true); //Campo 08
                                parte2.print(formatarValor(mapaF550.getValorDecimal(chave, "descCof"),2)); //Campo 09
                                parte2.print(formatarValor(mapaF550.getValorDecimal(chave, "bcCof"), 2)); //Campo 10
                                parte2.print(formatarValor(mapaF550.getValorDecimal(chave, "aliqCof"),4)); //Campo 11
                                parte2.print(formatarValor(mapaF550.getValorDecimal(chave, "cof"),2)); //Campo 12
                                parte2.print(mapaF550.getValorString(chave, "ab15modelo"), 2,'0', true); //Campo 13
                                parte2.print(mapaF550.getValorString(chave, "ab13codigo"), 4,'0', true); //Campo 14
                                parte2.print(mapaF550.getValorString(chave, "ctaContabil")); //Campo 15
                                parte2.print((String) null); //Campo 16

                                parte2.newLine();
                                linhasF++;
                                qtdF550++;
                            }

                        }
                    }
                    
                    // F600 and F700 read retentions by the ED centralizer, month and year. An ED
                    // centralizer already handled by an earlier company is skipped.
                    if (gerarF600 && !centralizadorasDemais.contains(centralizadoraED.getAa65id())){
                        List<Ed31> retencoes = ed31Dao.findRetencoesByPeriodo(centralizadoraED.getAa65id(), mes, ano);
                        for (Ed31 ed : retencoes) {
                            if (this.isCancelado()) throw new ThreadCanceladaException();

                            super.setMensagem("Compondo registro F600");
                            parte2.print("F600"); //Campo 01
                            // Field 02 and the later cumulative and declarant fields are printed
                            // as stored. Only the CNPJ is reduced to digits.
                            parte2.print(ed.getEd31indnat(),2); //Campo 02
                            parte2.print(sdf.format(ed.getEd31data())); //Campo 03
                            parte2.print(formatarValor(ed.getEd31bc(), 4)); //Campo 04
                            parte2.print(formatarValor(ed.getEd31valor(), 2)); //Campo 05
                            parte2.print(ed.getEd31codreceita()); //Campo 06
                            parte2.print(ed.getEd31cumulativa()); //Campo 07
                            parte2.print(StringUtils.filtrarNumeros(ed.getEd31cnpj())); //Campo 08
                            parte2.print(formatarValor(ed.getEd31pis(), 2)); //Campo 09
                            parte2.print(formatarValor(ed.getEd31cofins(), 2)); //Campo 10
                            parte2.print(ed.getEd31declarante()); //Campo 11
                            parte2.newLine();
                            linhasF++;
                            qtdF600++;
                        }
                    }

                    if (gerarF700 && !centralizadorasDemais.contains(centralizadoraED.getAa65id())){

                        List<Ed32> ed32s = ed32Dao.findRetencoesByPeriodo(centralizadoraED.getAa65id(), mes, ano);
                        for (Ed32 ed : ed32s){
                            if (this.isCancelado()) throw new ThreadCanceladaException();

                            super.setMensagem("Compondo registro F700");

                            parte2.print("F700"); //Campo 01
                            parte2.print(ed.getEd32origem(),2); //Campo 02
                            parte2.print(ed.getEd32cumulativa()); //Campo 03
                            parte2.print(formatarValor(ed.getEd32pis(), 2)); //Campo 04
                            parte2.print(formatarValor(ed.getEd32cofins(), 2)); //Campo 05
                            parte2.print(formatarValor(ed.getEd32bc(), 2)); //Campo 06
                            parte2.print(StringUtils.filtrarNumeros(ed.getEd32cnpj())); //Campo 07
                            parte2.print(ed.getEd32complem()); //Campo 08
                            parte2.newLine();
                            linhasF++;
                            qtdF700++;
                        }
                    }

                    // Recorded only after all of this company's F records, so the skip checks at
                    // the top affect the next companies only.
                    centralizadorasProcessadas.add(centralizadora.getAa65id());
                    centralizadorasDemais.add(centralizadoraED.getAa65id());
                }
            }

            // F990 counts its own line.
            linhasF++;
            parte2.print("F990"); //Campo 01
            parte2.print(linhasF); //Campo 02
            parte2.newLine();

            
            //------------------- Bloco M
            super.setMensagem("Compondo bloco M");
            // Contador
            int linhasM = 0;
            
            // Block M is always empty: M001 carries 1 and M990 counts the two lines.
            parte2.print("M001"); //Campo 01
            parte2.print(1); //Campo 02
            parte2.newLine();
            linhasM++;

			linhasM++;
            parte2.print("M990"); //Campo 01
            parte2.print(linhasM); //Campo 02
            parte2.newLine();
          
            //------------------- Bloco P
            super.setMensagem("Compondo bloco P");
            // Contador
            int linhasP = 0;
            int qtdP010 = 0;
            int qtdP100 = 0;
            int qtdP200 = 0;
            int qtdP210 = 0;

            // Block P exists only when gerarP100 is on and a P100 receipt exists for the EA
            // centralizers. Otherwise P001, P990 and their 9900 entries are omitted altogether.
            boolean temDadosBlocoP = contemDadosBlocoP(centralizadorasEA, dataInicial, dataFinal, gerarP100);

            // Totals per company id for the 0145 lines. They are filled while the P100 receipts
            // are read.
            MultiKeyMap mapaTotaisP = new MultiKeyMap("totalReceita, totalRecAtiv, totalRecSemAtiv");
            if (temDadosBlocoP) {

                parte2.print("P001"); //Campo 01
                parte2.print(temDadosBlocoP ? 0 : 1); //Campo 02
                parte2.newLine();
                linhasP++;
                    
                if (temDadosBlocoP) {

                    Set<Long> centralizadorasProcessadas = new HashSet<Long>();

                    // Sum of every P100 contribution across the centralizers. It becomes P200
                    // field 03.
                    Decimal totalAjustesP = new Decimal(0);
                    
                    for (Aa65 empresa : empresas) {
                        Aa65 centralizadora = aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EA");

                        if (centralizadorasProcessadas.contains(centralizadora.getAa65id())) continue;

                        centralizadorasProcessadas.add(centralizadora.getAa65id());

                        // A centralizer without receipts gets no P010.
                        if (!ea01Dao.existeReceitaP100ByEFDPC(dataInicial, dataFinal, centralizadora.getAa65id())) continue;

                        parte2.print("P010"); //Campo 01
                        parte2.print(StringUtils.filtrarNumeros(empresa.getAa65ni())); //Campo 02
                        parte2.newLine();
                        linhasP++;
                        qtdP010++;

                        super.setMensagem("Compondo registro P100");

                        if (gerarP100) {

                            MultiKeyMap mapaP100 = new MultiKeyMap("ab55codigo, vlRecTotEst, vlRecAtivEstab, vlExc, bc, aliqCont, conta");

                            ListResultSet receitasP100 = ea01Dao.findReceitaP100ByEFDPC(dataInicial, dataFinal, 
                                                                                        ((Integer)cposPorLayout.get("P100-VL_REC_TOT_EST")),
                                                                                        ((Integer)cposPorLayout.get("P100-VL_REC_ATIV_ESTAB")),
                                                                                        ((Integer)cposPorLayout.get("P100-VL_EXC")),
                                                                                        ((Integer)cposPorLayout.get("P100-ALIQ_CONT")),
                                    centralizadora.getAa65id());

                            for (int indiceP100 = 0; indiceP100 < receitasP100.size(); indiceP100++) {

                                // Each receipt row adds its total to totalReceita. Its activity
                                // amount goes to totalRecAtiv when an activity code is present,
                                // and to totalRecSemAtiv when it is not.
                                mapaTotaisP.put(empresa.getAa65id(), "totalReceita", receitasP100.getDecimal(indiceP100, "vlRecTotEst").sum(mapaTotaisP.getValorDecimal(empresa.getAa65id(), "totalReceita")));

                                if ( receitasP100.getString(indiceP100, "ab55codigo") != null )
                                    mapaTotaisP.put(empresa.getAa65id(), "totalRecAtiv", receitasP100.getDecimal(indiceP100, "vlRecAtivEstab").sum(mapaTotaisP.getValorDecimal(empresa.getAa65id(), "totalRecAtiv")));
                                else
                                    mapaTotaisP.put(empresa.getAa65id(), "totalRecSemAtiv", receitasP100.getDecimal(indiceP100, "vlRecAtivEstab").sum(mapaTotaisP.getValorDecimal(empresa.getAa65id(), "totalRecSemAtiv")));

                                // Rows sum by activity code. A null code groups into its own key,
                                // which the print loop below skips, so such rows only affect the
                                // 0145 totals.
                                String codigo = receitasP100.getString(indiceP100, "ab55codigo");
                                mapaP100.put(codigo, "ab55codigo", receitasP100.getString(indiceP100, "ab55codigo"));
                                mapaP100.put(codigo, "vlRecTotEst", mapaP100.getValorDecimal(codigo, "vlRecTotEst").sum(receitasP100.getDecimal(indiceP100, "vlRecTotEst")));
                                mapaP100.put(codigo, "vlRecAtivEstab", mapaP100.getValorDecimal(codigo, "vlRecAtivEstab").sum(receitasP100.getDecimal(indiceP100, "vlRecAtivEstab")));
                                mapaP100.put(codigo, "vlExc", mapaP100.getValorDecimal(codigo, "vlExc").sum(receitasP100.getDecimal(indiceP100, "vlExc")));
                                mapaP100.put(codigo, "aliqCont", receitasP100.getDecimal(indiceP100, "aliqCont"));

                                mapaP100.put(codigo, "conta", selecionarCtaContabil(receitasP100.getString(indiceP100, "ab21codigo"), ctaAuxiliarEfd, contasUsadas));
                            }

                            ListResultSet devolucoesP100 = ea01Dao.findDevolucoesP100ByEFDPC(dataInicial, dataFinal, 
                                                                                            ((Integer)cposPorLayout.get("P100-VL_REC_TOT_EST")),
                                                                                            ((Integer)cposPorLayout.get("P100-VL_REC_ATIV_ESTAB")),
                                                                                            ((Integer)cposPorLayout.get("P100-VL_EXC")),
                                                                                            ((Integer)cposPorLayout.get("P100-ALIQ_CONT")),
                                    centralizadora.getAa65id()); 

                            // Each return row adds its activity amount minus its exclusion to
                            // vlExc. For example, 300 and 50 add 250 to the exclusion.
                            for (int indiceP100Dev = 0; indiceP100Dev < devolucoesP100.size(); indiceP100Dev++) {
                                String codigo = devolucoesP100.getString(indiceP100Dev, "ab55codigo");
                                mapaP100.put(codigo, "ab55codigo", devolucoesP100.getString(indiceP100Dev, "ab55codigo"));
                                mapaP100.put(codigo, "vlExc", mapaP100.getValorDecimal(codigo, "vlExc").sum(devolucoesP100.getDecimal(indiceP100Dev, "vlRecAtivEstab").subtract(devolucoesP100.getDecimal(indiceP100Dev, "vlExc"))));
                            }

                            // somaReceita is a running total. Each P100 field 04 shows the sum of
                            // vlRecTotEst up to and including its own key, in keySet order.
                            Decimal somaReceita = new Decimal(0);
                            for (Object chave: mapaP100.keySet()) {

                                if (mapaP100.getValorString(chave, "ab55codigo") == null) continue;

                                somaReceita = somaReceita.sum(mapaP100.getValorDecimal(chave, "vlRecTotEst"));

                                parte2.print("P100"); //Campo 01
                                parte2.print(sdf.format(dataInicial)); //Campo 02
                                parte2.print(sdf.format(dataFinal)); //Campo 03
                                parte2.print(formatarValor(somaReceita, 2)); //Campo 04
                                parte2.print(mapaP100.getValorString(chave, "ab55codigo")); //Campo 05
                                parte2.print(formatarValor(mapaP100.getValorDecimal(chave, "vlRecAtivEstab"), 2)); //Campo 06
                                parte2.print(formatarValor(mapaP100.getValorDecimal(chave, "vlExc"), 2)); //Campo 07

                                Decimal recAtivMenosExc =  mapaP100.getValorDecimal(chave, "vlRecAtivEstab").subtract(mapaP100.getValorDecimal(chave, "vlExc"));
                                parte2.print(formatarValor(recAtivMenosExc, 2)); //Campo 08
                                parte2.print(formatarValor(mapaP100.getValorDecimal(chave, "aliqCont"), 4)); //Campo 09
                                // aliqCont is divided by 100 at six places before the
                                // multiplication. For example, 9000,00 at 1,5 becomes 0,015 and
                                // gives 135,00.
                                Decimal valorContribuicao = recAtivMenosExc.multiply(mapaP100.getValorDecimal(chave, "aliqCont").divide(100D, Scale.ROUND_6));
                                parte2.print(formatarValor(valorContribuicao, 2)); //Campo 10
                                parte2.print(selecionarCtaContabil(mapaP100.getValorString(chave, "conta"), ctaAuxiliarEfd, contasUsadas)); //Campo 11
                                parte2.print((String) null); //Campo 12
                                parte2.newLine();
                                linhasP++;
                                qtdP100++;

                                // Every printed contribution accumulates into P200 field 03.
                                totalAjustesP = totalAjustesP.sum(valorContribuicao);
                            }
                        }                    
                    }

                    if (gerarP200) {

                        parte2.print("P200"); //Campo 01
                        parte2.print(sdfMesAno.format(dataInicial)); //Campo 02
                        parte2.print(formatarValor(totalAjustesP, 2)); //Campo 03

                        // Type 0 adjustments are subtracted and type 1 added. For example, 135,00
                        // − 20,00 + 5,00 prints 120,00 in field 06.
                        Decimal ajustesReducao = ed301Dao.findValorAjustesByTipoAndPeriodo(0, mes, ano);
                        parte2.print(formatarValor(ajustesReducao, 2)); // Campo 04

                        Decimal ajustesAcrescimo = ed301Dao.findValorAjustesByTipoAndPeriodo(1, mes, ano);
                        parte2.print(formatarValor(ajustesAcrescimo, 2)); // Campo 05
                        parte2.print(formatarValor(totalAjustesP.subtract(ajustesReducao).sum(ajustesAcrescimo), 2)); // Campo 06

                        parte2.print(apuracao.getEd30dctf()); // Campo 07
                        parte2.newLine();
                        linhasP++;
                        qtdP200++;

                        if (gerarP210) {
                            // Every adjustment of the month and year gets one P210 line, printed
                            // in list order.
                            List<Ed301> ed301s = ed301Dao.findAjustesByPeriodo(mes, ano);

                            for (Ed301 ed301 : ed301s) {

                                parte2.print("P210"); //Campo 01
                                parte2.print(ed301.getEd301tipo()); //Campo 02
                                parte2.print(formatarValor(ed301.getEd301valor(), 2)); //Campo 03
                                parte2.print(ed301.getEd301codigo(), 2); //Campo 04
                                parte2.print(ed301.getEd301numproc()); //Campo 05
                                parte2.print(ed301.getEd301descr()); //Campo 06
                                parte2.print(ed301.getEd301data() == null ? null : sdf.format(ed301.getEd301data())); //Campo 07
                                parte2.newLine();
                                linhasP++;
                                qtdP210++;
                            }
                        }
                    }
                }

                // P990 is written only inside the data branch, matching P001.
                linhasP++;
                parte2.print("P990"); //Campo 01
                parte2.print(linhasP); //Campo 02
                parte2.newLine();
            }            
            
            //------------------- Bloco 1
            super.setMensagem("Compondo bloco 1");
            // Contador
            int linhas1 = 0;
            int qtd1010 = 0;
            int qtd1020 = 0;
            int qtd1900 = 0;
            
            // Block 1's indicator is 0 when any of 1010, 1020 or 1900 will produce lines.
            boolean temDados1 = contemDadosBloco1(gerarRegistro1010, ea40Registros1010, gerarRegistro1020, ea40Registros1020, gerarRegistro1900, houveF550);
            parte2.print("1001"); //Campo 01
            parte2.print(temDados1 ? 0 : 1); //Campo 02
            parte2.newLine();
            linhas1++;

            
            if (gerarRegistro1010 && ea40Registros1010 != null && ea40Registros1010.size() > 0) {
                super.setMensagem("Gerando registro 1010.");
                for (Ea40 ea: ea40Registros1010) {
                    // One 1010 per Ea401 child of each collected Ea40, with the parent's number in
                    // field 02.
                    for (Ea401 ea401: ea.getEa401s()) {
                        if (this.isCancelado()) throw new ThreadCanceladaException();
                        parte2.print("1010"); //Campo 01
                        parte2.print(ea.getEa40num()); //Campo 02
                        parte2.print(ea401.getEa401secao()); //Campo 03
                        parte2.print(ea401.getEa401vara()); //Campo 04
                        parte2.print(ea401.getEa401indnat(), 2); //Campo 05
                        parte2.print(ea401.getEa401resumo()); //Campo 06
                        parte2.print(ea401.getEa401data() == null ? null : sdf.format(ea401.getEa401data())); //Campo 07
                        parte2.newLine();
                        linhas1++;
                        qtd1010++;
                    }
                }
            }

            if (gerarRegistro1020 && ea40Registros1020 != null && ea40Registros1020.size() > 0) {

                super.setMensagem("Gerando registro 1020.");

                for (Ea40 ea: ea40Registros1020) {
                    // One 1020 per Ea402 child of each collected Ea40.
                    for (Ea402 ea402: ea.getEa402s()) {

                        if (this.isCancelado()) throw new ThreadCanceladaException();

                        parte2.print("1020"); //Campo 01
                        parte2.print(ea.getEa40num()); //Campo 02
                        parte2.print(ea402.getEa402indnat(), 2); //Campo 03
                        parte2.print(ea402.getEa402data() == null ? null : sdf.format(ea402.getEa402data())); //Campo 04
                        parte2.newLine();
                        linhas1++;
                        qtd1020++;
                    }
                }
            }

            if (gerarRegistro1900 && houveF550){

                // 1900 runs only when F550 produced lines. It queries by each company's EA
                // centralizer and prints the company's own number.
                for (Aa65 empresa: empresas) {

                    Aa65 centralizadora = aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EA");

                    ListResultSet resumo1900 = ea01Dao.findDocumentosByEFDRegistro1900PC(dataInicial, dataFinal, centralizadora.getAa65id(),
                            (Integer) cposPorLayout.get("1900-VL_TOT_REC"));

                    if (resumo1900 != null && resumo1900.size() > 0) {
                        for (int indice1900 = 0; indice1900 < resumo1900.size(); indice1900++) {
                            if (this.isCancelado()) throw new ThreadCanceladaException();
                            super.setMensagem("Compondo registro 1900");

                            parte2.print("1900"); //Campo 01
                            parte2.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true); //Campo 02
                            parte2.print(resumo1900.getString(indice1900, "ab15modelo"), 2, '0', true); //Campo 03
                            parte2.print(retirarMascara(resumo1900.getString(indice1900, "ea01serie"))); //Campo 04
                            parte2.print(resumo1900.getString(indice1900, "ea01subserie")); //Campo 05

                            Ab12 situacao = ab12Dao.findByUniqueKey(resumo1900.getLong(indice1900, "ea01sitdoc"));
                            // Situation "00" or "02" prints as it is. Any other code prints "99",
                            // and a missing Ab12 prints empty.
                            parte2.print(situacao == null ? null : (situacao.getAb12efd().equals("00") || situacao.getAb12efd().equals("02") ? situacao.getAb12efd() : "99")); //Campo 06

                            // A total mapped to 130 prints "0,00" without reading the result.
                            parte2.print(formatarValor(((Integer) cposPorLayout.get("1900-VL_TOT_REC")) == 130 ? new Decimal(0) : resumo1900.getDecimal(indice1900, "ea011vlr"+cposPorLayout.get("1900-VL_TOT_REC")), 2)); //Campo 07

                            parte2.print(resumo1900.getInteger(indice1900, "qtd")); //Campo 08

                            parte2.print(resumo1900.getString(indice1900, "pis_ab19codigo"), 2, '0', true); //Campo 09
                            parte2.print(resumo1900.getString(indice1900, "cof_ab19codigo"), 2, '0', true); //Campo 10
                            parte2.print(resumo1900.getString(indice1900, "ab13codigo"), 4, '0', true); //Campo 11
                            parte2.print((String) null); //Campo 12
                            parte2.print((String) null); //Campo 13
                            parte2.newLine();
                            linhas1++;
                            qtd1900++;
                        }
                    }
                }
            }

            linhas1++;
            parte2.print("1990"); //Campo 01
            parte2.print(linhas1); //Campo 02
            parte2.newLine();
            
            
            // Block 0 tail, written into Parte1 after block 1 so that every map is complete. Each
            // selected company gets an 0140 followed by its own 0145, 0150, 0190, 0200, 0400 and
            // 0450 lines.
            for (Aa65 empresa: empresas) {
                
                super.setMensagem("Compondo registro 0140");
                parte1.print("0140"); //Campo 01
                parte1.print(empresa.getAa65codigo()); //Campo 02
                parte1.print(empresa.getAa65rs()); //Campo 03
                parte1.print(StringUtils.filtrarNumeros(empresa.getAa65ni())); //Campo 04
                parte1.print(empresa.getAa601ByAa65municipio() == null ? null : empresa.getAa601ByAa65municipio().getAa60().getAa60uf()); //Campo 05
                // inscrEstadual turns ISENTO or ISENTA into an empty field and strips the mask
                // characters otherwise.
                parte1.print(inscrEstadual(empresa.getAa65ie())); //Campo 06
                parte1.print(empresa.getAa601ByAa65municipio() == null ? null : StringUtils.ajustarCampo(empresa.getAa601ByAa65municipio().getAa601codibge(), 7, '0', true)); //Campo 07
                parte1.print(retirarMascara(empresa.getAa65im())); //Campo 08
                parte1.print(retirarMascara(empresa.getAa65suframa())); //Campo 09
                parte1.newLine();
                qtd0140++;
                linhas0++;
                
                // 0145 is written only for companies with an entry in mapaTotaisP, meaning they
                // had P100 receipts. Field 02 is 2 when indicadorRecolhimento is true, and 1
                // otherwise.
                if (mapaTotaisP.containsKey(empresa.getAa65id())) {
                    Decimal somaTotal = new Decimal(0);
                    Decimal somaAtiv = new Decimal(0);
                    Decimal somaSemAtiv = new Decimal(0);

                    for (Object chave: mapaTotaisP.keySet()) {
                        somaTotal = somaTotal.sum(mapaTotaisP.getValorDecimal(chave, "totalReceita"));
                        somaAtiv = somaAtiv.sum(mapaTotaisP.getValorDecimal(chave, "totalRecAtiv"));
                        somaSemAtiv = somaSemAtiv.sum(mapaTotaisP.getValorDecimal(chave, "totalRecSemAtiv"));
                    }

                    parte1.print("0145"); //Campo 01
                    parte1.print(indicadorRecolhimento ? 2 : 1); //Campo 02
                    parte1.print(formatarValor(somaTotal, 2)); //Campo 03
                    parte1.print(formatarValor(somaAtiv, 2)); //Campo 04
                    parte1.print(formatarValor(somaSemAtiv, 2)); //Campo 05
                    parte1.print((String) null); //Campo 06
                    parte1.newLine();
                    qtd0145++;
                    linhas0++;
                }
                
                for (Object chave: mapaParticipantes.keySet()) {
                    if (this.isCancelado()) throw new ThreadCanceladaException();

                    // Entries registered under other companies are skipped, so each 0150 sits
                    // under the company whose record referenced it.
                    if (!((Aa65) mapaParticipantes.getValueAt(chave, "aa65")).getAa65id().equals(empresa.getAa65id())) continue;

                    Ab80 entidade = ab80Dao.get(mapaParticipantes.getValorLong(chave, "ab80id"), false);
                    Aa80 pessoa = entidade.getAa80();

                    super.setMensagem("Compondo registro 0150: " + entidade.getAb80codigo());
                    parte1.print("0150"); //Campo 01
                    parte1.print(entidade.getAb80codigo()); //Campo 02
                    parte1.print(pessoa.getAa80nome()); //Campo 03
                    parte1.print(pessoa.getAa66() == null ? null : pessoa.getAa66().getAa66ibge()); //Campo 04
                    // Holder type 0 fills field 05 with 14 digits and type 1 fills field 06 with
                    // 11. Any other type leaves both empty.
                    parte1.print(pessoa.getAa80ti().equals(0) ? StringUtils.ajustarCampo(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 14) : null); //Campo 05
                    parte1.print(pessoa.getAa80ti().equals(1) ? StringUtils.ajustarCampo(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 11) : null); //Campo 06
                    parte1.print(inscrEstadual(pessoa.getAa80ie())); //Campo 07
                    // A municipality in state "EX" prints "9999999" instead of its IBGE code.
                    parte1.print(pessoa.getAa601() == null ? null : (pessoa.getAa601().getAa60().getAa60uf().equalsIgnoreCase("EX") ? "9999999" : pessoa.getAa601().getAa601codibge())); //Campo 08
                    parte1.print(retirarMascara(pessoa.getAa80suframa())); //Campo 09
                    parte1.print(pessoa.getAa80endereco()); //Campo 10
                    parte1.print(pessoa.getAa80numero()); //Campo 11
                    parte1.print(pessoa.getAa80complem()); //Campo 12
                    parte1.print(pessoa.getAa80bairro()); //Campo 13
                    parte1.newLine();
                    linhas0++;
                    qtd0150++;
                }
                    
                for (Object chave: mapaUnidades.keySet()) {
                    
                    super.setMensagem("Compondo registro 0190");
                    
                    if (this.isCancelado()) throw new ThreadCanceladaException();
                    
                    if (!((Aa65) mapaUnidades.getValueAt(chave, "aa65")).getAa65id().equals(empresa.getAa65id())) continue;

                    // The unit is looked up by findByUniqueKey with 13 and the unit text. Units
                    // not found there are silently left out of 0190.
                    Ab19 unidade = ab19Dao.findByUniqueKey(13, mapaUnidades.getValorString(chave, "unidade"));
                    if (unidade == null) continue;    
                    
                    parte1.print("0190"); //Campo 01
                    parte1.print(unidade.getAb19codigo()); //Campo 02
                    parte1.print(unidade.getAb19descr()); //Campo 03
                    parte1.newLine();
                    linhas0++;
                    qtd0190++;
                }

                for (Object chave: mapaItens.keySet()) {
                    if (this.isCancelado()) throw new ThreadCanceladaException();

                    if (!((Aa65) mapaItens.getValueAt(chave, "aa65")).getAa65id().equals(empresa.getAa65id())) continue;

                    // Each registered item is loaded again to print its descriptive fields. The
                    // code uses the same comporCodigoItem call as the records that referenced it.
                    Ab50 item = ab50Dao.get(mapaItens.getValorLong(chave, "ab50id"), false);
                    super.setMensagem("Compondo registro 0200: " + itemBO.comporCodigoItem(item, concatenarMps));
                    parte1.print("0200"); //Campo 01
                    parte1.print(itemBO.comporCodigoItem(item, concatenarMps)); //Campo 02
                    parte1.print(item.getAa50().getAa50descr()); //Campo 03
                    parte1.print(item.getAb50ean()); //Campo 04
                    parte1.print((String) null); //Campo 05
                    parte1.print(item.getAb50umi()); //Campo 06
                    parte1.print(item.getAb50class()); //Campo 07

                    String codigoAb10 = item.getAb10() == null ? null : item.getAb10().getAb10codigo();
                    // ab10 codes are split at the first '/'. "1234/56" prints "1234" in field 08
                    // and "56" in field 09. A code without '/' prints whole in field 08 with field
                    // 09 empty.
                    parte1.print((codigoAb10 == null ? null : (codigoAb10.indexOf("/") == -1 ? codigoAb10 : codigoAb10.substring(0, codigoAb10.indexOf("/") )))); //Campo 08
                    parte1.print((codigoAb10 == null ? null : (codigoAb10.indexOf("/") == -1 ? null : codigoAb10.substring(codigoAb10.indexOf("/")+1, codigoAb10.length())))); //Campo 09

                    parte1.print((item.getAb19ByAb50genero() == null ? null : item.getAb19ByAb50genero().getAb19codigo())); //Campo 10
                    parte1.print((item.getAb19ByAb50codserv() == null ? null : item.getAb19ByAb50codserv().getAb19codigo())); //Campo 11
                    // Field 12 always uses the active company's state rate, whichever company the
                    // item is listed under.
                    parte1.print(formatarValor(empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60txicminterna(), 2)); //Campo 12
                    parte1.newLine();
                    linhas0++;
                    qtd0200++;                
                    
                    // Changes of this item in the period each produce a 0205 with the previous
                    // content and the span in which it held.
                    List<Ab510> alteracoes = ab510Dao.findAlteracoesParaEFDByItem(item.getAb50id(), mes, ano, false);

                    for (Ab510 alteracao: alteracoes) {
                        Date dataAnterior = ab510Dao.findDataAnteriorDaAlteracaoByItem(item.getAb50id(), alteracao.getAb510data());

                        // The span starts the day after the previous change. When there is none,
                        // it starts at the fixed date set in the call below.
                        Calendar calendarInicio = new GregorianCalendar();
                        if (dataAnterior == null)
                            calendarInicio.set(2000, 0, 1);
                        else {
                            calendarInicio.setTime(dataAnterior);
                            calendarInicio.add(Calendar.DAY_OF_MONTH, 1);
                        }

                        // The span ends on the change date, or one day earlier when that date
                        // equals dataFinal exactly.
                        Calendar calendarFim = new GregorianCalendar();
                        calendarFim.setTime(alteracao.getAb510data());
                        if (calendarFim.getTime().compareTo(dataFinal) == 0) {
                            calendarFim.add(Calendar.DAY_OF_MONTH, -1);
                        }

                        parte1.print("0205"); //Campo 01
                        parte1.print(alteracao.getAb510conteudoant()); //Campo 02
                        parte1.print(sdf.format(calendarInicio.getTime())); //Campo 03
                        parte1.print(sdf.format(calendarFim.getTime())); //Campo 04
                        parte1.print((String) null); //Campo 05
                        parte1.newLine();

                        // Called right after each 0205 is written, with the same month and year.
                        alteracaoItemBO.atualizarDataEnvioAEFD(alteracao, mes, ano, false);

                        linhas0++;
                        qtd0205++;
                    }

                    // 0206 is written only when the item has a codanp value.
                    if (item.getAb19ByAb50codanp() != null) {
                        parte1.print("0206"); //Campo 01
                        parte1.print(item.getAb19ByAb50codanp().getAb19codigo()); //Campo 02
                        parte1.newLine();
                        linhas0++;
                        qtd0206++;
                    }
                }

                for (Object chave: mapaNaturezas.keySet()) {
                    
                    super.setMensagem("Compondo registro 0400");

                    if (this.isCancelado()) throw new ThreadCanceladaException();
                    
                    if (!((Aa65) mapaNaturezas.getValueAt(chave, "aa65")).getAa65id().equals(empresa.getAa65id())) continue;

                    // Natures are loaded by the ids registered from C170.
                    Ab19 natureza = ab19Dao.get(mapaNaturezas.getValorLong(chave, "ab19id"));
                    parte1.print("0400"); //Campo 01
                    parte1.print(natureza.getAb19codigo()); //Campo 02
                    parte1.print(natureza.getAb19descr()); //Campo 03
                    parte1.newLine();
                    linhas0++;
                    qtd0400++;
                }
                
                // Complement keys are sorted, so 0450 lines follow "companyId/code" text order.
                // Descriptions longer than 255 characters are cut.
                TreeSet complementosOrdenados = new TreeSet();
                complementosOrdenados.addAll(mapaComplementos.keySet());
                for (Object chave: complementosOrdenados) {
                    
                    super.setMensagem("Compondo registro 0450");
                    
                    if (this.isCancelado()) throw new ThreadCanceladaException();
                    
                    if (!((Aa65) mapaComplementos.getValueAt(chave, "aa65")).getAa65id().equals(empresa.getAa65id())) continue;

                    parte1.print("0450"); //Campo 01
                    parte1.print(mapaComplementos.getValorString(chave, "codigo")); //Campo 02
                    String valorString = mapaComplementos.getValorString(chave, "descricao");
                    parte1.print(valorString == null ? null : valorString.length() > 255 ? valorString.substring(0, 255) : valorString); //Campo 03
                    parte1.newLine();
                    linhas0++;
                    qtd0450++;
                }
            }

            // One 0500 per account code recorded anywhere in the run. An unknown code stops the
            // process with ValidacaoException.
            for (String codigoConta: contasUsadas) {

                super.setMensagem("Compondo registro 0500: " + codigoConta);

                if (this.isCancelado()) throw new ThreadCanceladaException();
                
                Ab21 conta = ab21Dao.findByUniqueKey(codigoConta);

                if (conta == null) throw new ValidacaoException("A conta contábil " + codigoConta + " não foi encontrada. Processo cancelado.");

                parte1.print("0500"); //Campo 01
                parte1.print(sdf.format(dataInicial)); //Campo 02
                // indnat 1 to 3 print "01" to "03", 4 and 5 both print "04", 6 prints "05" and 9
                // prints "09". Any other value prints empty.
                switch (conta.getAb21indnat()){
                    case 1: parte1.print("01"); break; //Campo 03
                    case 2: parte1.print("02"); break; //Campo 03
                    case 3: parte1.print("03"); break; //Campo 03
                    case 4: parte1.print("04"); break; //Campo 03
                    case 5: parte1.print("04"); break; //Campo 03
                    case 6: parte1.print("05"); break; //Campo 03
                    case 9: parte1.print("09"); break; //Campo 03
                    default: parte1.print((String) null); break; //Campo 03
                }

                // A reduzido value of 0 prints "S", and any other value prints "A".
                parte1.print((conta.getAb21reduzido() == 0 ? "S" : "A")); //Campo 04
                // The level comes from the code length: 1, 2 and 3 map to themselves, 5 to 4, 7 to
                // 5 and 11 to 6. Other lengths print empty.
                switch (conta.getAb21codigo().length()) {
                    case 1: parte1.print("1"); break;//Campo 05
                    case 2: parte1.print("2"); break;//Campo 05
                    case 3: parte1.print("3"); break;//Campo 05
                    case 5: parte1.print("4"); break;//Campo 05
                    case 7: parte1.print("5"); break;//Campo 05
                    case 11: parte1.print("6"); break;//Campo 05
                    default: parte1.print((String) null); break;//Campo 05
                }
                
                // The code is already in contasUsadas, so the add inside selecionarCtaContabil
                // leaves the set unchanged while it is being iterated.
                parte1.print(selecionarCtaContabil(conta.getAb21codigo(), ctaAuxiliarEfd, contasUsadas)); //Campo 06
                parte1.print(conta.getAb21nome()); //Campo 07
                parte1.print((conta.getAb19ByAb21ctapadrao() == null ? null : conta.getAb19ByAb21ctapadrao().getAb19codigo())); //Campo 08
                parte1.print((String) null); //Campo 09
                parte1.newLine();
                linhas0++;
                qtd0500++;
            }

            // One 0600 per cost centre object kept in the set.
            for (Ab20 centro: centrosCusto) {
                super.setMensagem("Compondo registro 0600");
                if (this.isCancelado()) throw new ThreadCanceladaException();

                parte1.print("0600"); //Campo 01
                parte1.print(sdf.format(dataInicial)); //Campo 02
                parte1.print(centro.getAb20codigo()); //Campo 03
                parte1.print(centro.getAb20nome()); //Campo 04
                parte1.newLine();
                linhas0++;
                qtd0600++;
            }                    
                    
            // 0990 counts every block 0 line from both the head and the tail, plus itself.
            linhas0++;
            parte1.print("0990"); //Campo 01
            parte1.print(linhas0); //Campo 02
            parte1.newLine();


            //------------------- Bloco 9
            int linhas9001 = 0;
            int linhas9900 = 0;

            // Block 9 opens in Parte2 after block 1, so the merged file ends with it.
            parte2.print("9001"); //Campo 01
            parte2.print("0"); //Campo 02
            parte2.newLine();
            linhas9001++;

            // Each 9900 line names a record type and how many lines of it were written. linhas9900
            // counts the 9900 lines themselves.
            gerarRegistro9900(parte2, "0000", 1); linhas9900++; // Campo 02
            
            gerarRegistro9900(parte2, "0001", 1); linhas9900++; // Campo 02

            gerarRegistro9900(parte2, "0100", 1); linhas9900++; // Campo 02
            
            gerarRegistro9900(parte2, "0110", 1); linhas9900++; // Campo 02

            // gerarRegistro9900 writes nothing for a zero count, so linhas9900 is raised only when
            // the count is positive.
            if (qtd0111 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0111", qtd0111); // Campo 02

            if (qtd0120 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0120", qtd0120); // Campo 02
            
            if (qtd0140 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0140", qtd0140); // Campo 02  
            
            if (qtd0145 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0145", qtd0145); // Campo 02
            
            if (qtd0150 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0150", qtd0150); // Campo 02
            
            if (qtd0190 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0190", qtd0190); // Campo 02
            
            if (qtd0200 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0200", qtd0200); // Campo 02
            
            if (qtd0205 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0205", qtd0205); // Campo 02
            
            if (qtd0206 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0206", qtd0206); // Campo 02
            
            if (qtd0400 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0400", qtd0400); // Campo 02
            
            if (qtd0450 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0450", qtd0450); // Campo 02
            
            if (qtd0460 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0460", qtd0460); // Campo 02
            
            if (qtd0500 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0500", qtd0500); // Campo 02
            
            if (qtd0600 > 0) linhas9900++;
            gerarRegistro9900(parte2, "0600", qtd0600); // Campo 02
            
            gerarRegistro9900(parte2, "0990", 1); linhas9900++; // Campo 02
            
            gerarRegistro9900(parte2, "A001", 1); linhas9900++; // Campo 02
            
            if (qtdA010 > 0) linhas9900++;
            gerarRegistro9900(parte2, "A010", qtdA010); // Campo 02

            if (qtdA100 > 0) linhas9900++;
            gerarRegistro9900(parte2, "A100", qtdA100); // Campo 02

            if (qtdA110 > 0) linhas9900++;
            gerarRegistro9900(parte2, "A110", qtdA110); // Campo 02

            if (qtdA111 > 0) linhas9900++;
            gerarRegistro9900(parte2, "A111", qtdA111); // Campo 02

            if (qtdA120 > 0) linhas9900++;
            gerarRegistro9900(parte2, "A120", qtdA120); // Campo 02

            if (qtdA170 > 0) linhas9900++;
            gerarRegistro9900(parte2, "A170", qtdA170); // Campo 02

            gerarRegistro9900(parte2, "A990", 1); linhas9900++; // Campo 02
            
            gerarRegistro9900(parte2, "C001", 1); linhas9900++; // Campo 02
            
            if (qtdC010 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C010", qtdC010); // Campo 02
            
            if (qtdC100 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C100", qtdC100); // Campo 02
            
            if (qtdC110 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C110", qtdC110); // Campo 02
            
            if (qtdC111 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C111", qtdC111); // Campo 02
            
            if (qtdC120 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C120", qtdC120); // Campo 02
            
            if (qtdC170 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C170", qtdC170); // Campo 02
            
            if (qtdC175 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C175", qtdC175); // Campo 02
            
            if (qtdC380 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C380", qtdC380); // Campo 02
            
            if (qtdC381 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C381", qtdC381); // Campo 02
            
            if (qtdC385 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C385", qtdC385); // Campo 02

            if (qtdC395 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C395", qtdC395); // Campo 02

            if (qtdC396 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C396", qtdC396); // Campo 02

            if (qtdC400 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C400", qtdC400); // Campo 02

            if (qtdC405 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C405", qtdC405); // Campo 02

            if (qtdC481 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C481", qtdC481); // Campo 02

            if (qtdC485 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C485", qtdC485); // Campo 02

            if (qtdC500 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C500", qtdC500); // Campo 02

            if (qtdC501 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C501", qtdC501); // Campo 02

            if (qtdC505 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C505", qtdC505); // Campo 02

            if (qtdC860 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C860", qtdC860); // Campo 02

            if (qtdC870 > 0) linhas9900++;
            gerarRegistro9900(parte2, "C870", qtdC870); // Campo 02

            gerarRegistro9900(parte2, "C990", 1); linhas9900++; // Campo 02
            
            gerarRegistro9900(parte2, "D001", 1); linhas9900++; // Campo 02

            if (qtdD010 > 0) linhas9900++;
            gerarRegistro9900(parte2, "D010", qtdD010); // Campo 02

            if (qtdD100 > 0) linhas9900++;
            gerarRegistro9900(parte2, "D100", qtdD100); // Campo 02

            if (qtdD101 > 0) linhas9900++;
            gerarRegistro9900(parte2, "D101", qtdD101); // Campo 02

            if (qtdD105 > 0) linhas9900++;
            gerarRegistro9900(parte2, "D105", qtdD105); // Campo 02

            if (qtdD500 > 0) linhas9900++;
            gerarRegistro9900(parte2, "D500", qtdD500); // Campo 02

            if (qtdD501 > 0) linhas9900++;
            gerarRegistro9900(parte2, "D501", qtdD501); // Campo 02

			if (qtdD505 > 0) linhas9900++;
            gerarRegistro9900(parte2, "D505", qtdD505); // Campo 02
			
            gerarRegistro9900(parte2, "D990", 1); linhas9900++; // Campo 02
            
            gerarRegistro9900(parte2, "F001", 1); linhas9900++; // Campo 02
            
            if (qtdF010 > 0) linhas9900++;
            gerarRegistro9900(parte2, "F010", qtdF010); // Campo 02
            
            if (qtdF100 > 0) linhas9900++;
            gerarRegistro9900(parte2, "F100", qtdF100); // Campo 02
            
            if (qtdF120 > 0) linhas9900++;
            gerarRegistro9900(parte2, "F120", qtdF120); // Campo 02

            if (qtdF130 > 0) linhas9900++;
            gerarRegistro9900(parte2, "F130", qtdF130); // Campo 02

            if (qtdF150 > 0) linhas9900++;
            gerarRegistro9900(parte2, "F150", qtdF150); // Campo 02
            
            if (qtdF550 > 0) linhas9900++;
            gerarRegistro9900(parte2, "F550", qtdF550); // Campo 02
            
            if (qtdF600 > 0) linhas9900++;
            gerarRegistro9900(parte2, "F600", qtdF600); // Campo 02
            
            if (qtdF700 > 0) linhas9900++;
            gerarRegistro9900(parte2, "F700", qtdF700); // Campo 02
            
            gerarRegistro9900(parte2, "F990", 1); linhas9900++; // Campo 02

            gerarRegistro9900(parte2, "M001", 1); linhas9900++; // Campo 02
			gerarRegistro9900(parte2, "M990", 1); linhas9900++; // Campo 02
            
			// P entries appear only when block P was written, matching P001 and P990.
			if (temDadosBlocoP) {
				gerarRegistro9900(parte2, "P001", 1); linhas9900++; // Campo 02

				if (qtdP010 > 0) linhas9900++;
				gerarRegistro9900(parte2, "P010", qtdP010); // Campo 02

				if (qtdP100 > 0) linhas9900++;
				gerarRegistro9900(parte2, "P100", qtdP100); // Campo 02

				if (qtdP200 > 0) linhas9900++;
				gerarRegistro9900(parte2, "P200", qtdP200); // Campo 02

				if (qtdP210 > 0) linhas9900++;
				gerarRegistro9900(parte2, "P210", qtdP210); // Campo 02

				gerarRegistro9900(parte2, "P990", 1); linhas9900++; // Campo 02

			}
            
            gerarRegistro9900(parte2, "1001", 1); linhas9900++; // Campo 02
            
            if (qtd1010 > 0) linhas9900++;
            gerarRegistro9900(parte2, "1010", qtd1010); // Campo 02

            if (qtd1020 > 0) linhas9900++;
            gerarRegistro9900(parte2, "1020", qtd1020); // Campo 02
            
            if (qtd1900 > 0) linhas9900++;
            gerarRegistro9900(parte2, "1900", qtd1900); // Campo 02

            gerarRegistro9900(parte2, "1990", 1); linhas9900++; // Campo 02

            // The 9001 entry always exists, so its increment is unconditional.
            gerarRegistro9900(parte2, "9001", 1);
            linhas9900 += 1; // Campo 02

            // linhas9900 is always positive here. This increment counts the 9900 line that
            // describes 9900 itself.
            if (linhas9900 > 0) linhas9900++;
            // The extra 2 covers the 9900 lines for 9990 and 9999 written next. With 40 lines
            // before this point, the counter becomes 41 and prints 43.
            gerarRegistro9900(parte2, "9900", (linhas9900 + 2));
            
            gerarRegistro9900(parte2, "9990", 1); linhas9900++; // Campo 02
            
            gerarRegistro9900(parte2, "9999", 1); linhas9900++; // Campo 02
            
            // totalBloco9 starts with the 9001 line and every 9900 line.
            int totalBloco9 = linhas9001 + linhas9900;
            
            parte2.print("9990"); //Campo 01
            // Block 9 is 9001, the 9900 lines, 9990 and 9999. With linhas9900 at 43 this prints
            // 46.
            parte2.print(3 + linhas9900); //Campo 02
            parte2.newLine();
            // Adds the 9990 and 9999 lines, so totalBloco9 matches the value 9990 prints.
            totalBloco9++;

            totalBloco9++; // Campo 02
            
            // The sum of every block's line count. 9999 counts itself through totalBloco9.
            int totalLinhasArquivo = linhas0 + linhasA + linhasC + linhasD + linhasF + linhasM + linhasP + linhas1 + totalBloco9;
            parte2.print("9999"); //Campo 01
            parte2.print(totalLinhasArquivo); //Campo 02
            parte2.newLine();
            
            parte1.flush();
            parte2.flush();
        
        } finally {
            // Closing in finally releases both part files even when generation throws. The merge
            // below runs only when the try completed.
            parte1.close();
            parte2.close();
        }
        
        // The output name is the given name uppercased with ".txt". An existing file of that name
        // is deleted first so the rename can take its place.
        File arquivoSaida = new File(diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt");
        if (arquivoSaida.exists())
            arquivoSaida.delete();

        File arquivoParte1 = new File(caminhoParte1);
        try {
            // Appends Parte2's bytes to the end of Parte1, 1024 at a time, so block 0 precedes
            // blocks A to 9 in the result.
            InputStream in = new FileInputStream(new File(caminhoParte2));
            OutputStream out = new FileOutputStream(arquivoParte1, true);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0){
                out.write(buf, 0, len);
            }
            in.close();
            out.close();

            // Renames Parte1 to the output name. The two deletes then remove Parte2 and anything
            // still at the Parte1 path.
            arquivoParte1.renameTo(new File(diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt"));
            
            new File(caminhoParte1).delete();
            new File(caminhoParte2).delete();
            
        } catch (Exception e) {
            // Any failure while merging is wrapped with a message that names the EFD merge,
            // keeping the original as its cause.
            throw new Exception("Erro ao jungir dados dos arquivos da EFD.", e);
        }
    }


	/*
	 * Compor registro 9900
	 */
	private void gerarRegistro9900(TextFile text, String registro, int qtdLinhas) throws ThreadCanceladaException, Exception{
		// Writes one 9900 line with the record type and its count. A count of zero or less writes
		// nothing, and callers rely on this when they decide whether to raise linhas9900.
		if (qtdLinhas > 0){
			super.setMensagem("Compondo registro 9900");
			text.print("9900");
			text.print(registro);
			text.print(qtdLinhas);
			text.newLine();
		}
	}
	
	/*
	 * aa01 = lista de empresas
	 */
	public MultiMap comporF120(boolean isF120, List<Aa65> aa01, Integer data_ini, Integer data_fim){
		// Builds one F120 row per qualifying asset for each distinct EC centralizer of the given
		// companies. data_ini receives the month and data_fim the year, since gerarEFD passes
		// (mes, ano). The result is empty when isF120 is false.
		MultiMap f120Map = new MultiMap("empresa, codBCCred, ident, origem, utilizacao, vlrDepreciacao, conta, ccusto, descricao, pPis, pCofins");
		// y is the next row index. It stays equal to the row count because every addRow is
		// followed by filling row y and then incrementing it.
		int y = 0;
		
		Aa65 empresaCentralizadora;
		Set somatoriaIdEmpresas = new HashSet();
		
		/* Preenche as matrizes dos registros referentes ao F120 */
		if (isF120){
			
			Ec01 ec01 = null;
			Ec032 ec032 = null;
			
			// The apuracao lookup takes (year, month), so the arguments are swapped relative to
			// their names. Its rates fill in when an asset's own rate is zero.
			Ed30 ed30 = ed30Dao.findByUniqueKey(data_fim, data_ini);
	
			/* Preenche os todos as empresas envolvidas */
			for(Aa65 empresa : aa01){
				// Companies sharing an EC centralizer query it once, and its rows are attached to
				// the first such company in the list.
				empresaCentralizadora = this.aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EC");
				if (!somatoriaIdEmpresas.contains(empresaCentralizadora.getAa65id())){
				
					somatoriaIdEmpresas.add(empresaCentralizadora.getAa65id());
					
					/* Consulta imobilizacoes para as lista de empresas */
					ListResultSet rs = this.ec03Dao.findImobilizacoesByEFDPisCofinsF120(
																			empresaCentralizadora.getAa65id(), 
																			data_ini, 
																			data_fim);
					
					if (rs!= null & rs.size() > 0){
						super.setMensagem("Selecionando registros para F120");
						for (int i=0; i<rs.size(); i++){
							ec01 = null;
							// The period classification, when present, supplies the Ec01 used for
							// the account, the cost centre and the fallback route below.
							ec032 = this.ec032Dao.findClassificacaoDoPeriodo(rs.getLong(i, "ec03id"), data_ini, data_fim);
							
							//Trata classificacoes por periodo
							if (ec032 != null){
								ec01 = ec032.getEc01();
							}
	
							// Two routes qualify a row. With a credit-base code on the row,
							// ec03efdpc must be 1. Without one, the period classification's Ec01
							// must exist with efdpc 1, and its fields replace the row's.
							if (rs.getString(i, "ab19codigo") != null) {
								if (rs.getInteger(i, "ec03efdpc") == 1){
									f120Map.addRow();
									f120Map.setValueAt(empresa, y, "empresa");
									f120Map.setValueAt(rs.getDecimal(i, "vlrDepr"), y, "vlrDepreciacao");
									f120Map.setValueAt(rs.getString(i, "ab19codigo"), y, "codBCCred");
									f120Map.setValueAt(rs.getInteger(i, "ec03ident"), y, "ident");
									// Origin is inverted: a stored 0 becomes 1 and any other value
									// becomes 0.
									f120Map.setValueAt(rs.getInteger(i, "ec03origem") == 0 ? 1 : 0, y, "origem");
									f120Map.setValueAt(rs.getInteger(i, "ec03utilizacao"), y, "utilizacao");
									f120Map.setValueAt(ec01 == null ? null : ec01.getAb21ByEc01ctadd() == null ? null : ec01.getAb21ByEc01ctadd().getAb21codigo(), y, "conta");
									f120Map.setValueAt((ec032 == null ? null : (ec032.getAb20() == null ? null : ec032.getAb20())), y, "ccusto");
									// The description joins the asset code and name with " - ".
									f120Map.setValueAt(rs.getString(i, "ab25codigo") + " - " + rs.getString(i, "ab25nome"), y, "descricao");
									// A zero rate on the asset falls back to the apuracao's rate
									// when the apuracao exists. Otherwise the zero is kept.
									Decimal pPis = rs.getDecimal(i, "ec03ppis");
									if (pPis.equals(0.0) && ed30 != null){
										pPis = ed30.getEd30ppis();
									}
									f120Map.setValueAt(pPis, y, "pPis");
									Decimal pCofins = rs.getDecimal(i, "ec03pcofins");
									if (pCofins.equals(0.0) && ed30 != null){
										pCofins = ed30.getEd30pcofins();
									}
									f120Map.setValueAt(pCofins, y, "pCofins");
									
									y++;
								}
							} else {
								if (ec01 != null && (ec01.getEc01efdpc() == 1)){
									f120Map.addRow();
									f120Map.setValueAt(empresa, y, "empresa");
									f120Map.setValueAt(rs.getDecimal(i, "vlrDepr"), y, "vlrDepreciacao");
									f120Map.setValueAt(ec01 == null ? null : (ec01.getAb19() == null ? null : (ec01.getAb19().getAb19codigo())), y, "codBCCred");
									f120Map.setValueAt(ec01 == null ? null : ec01.getEc01ident(), y, "ident");
									f120Map.setValueAt(ec01 == null ? null : (ec01.getEc01origem() == 0 ? 1 : 0), y, "origem");
									f120Map.setValueAt(ec01 == null ? null : (ec01.getEc01utilizacao()), y, "utilizacao");
									f120Map.setValueAt(ec01 == null ? null : ec01.getAb21ByEc01ctadd() == null ? null : ec01.getAb21ByEc01ctadd().getAb21codigo(), y, "conta");
									f120Map.setValueAt((ec032 == null ? null : (ec032.getAb20() == null ? null : ec032.getAb20())), y, "ccusto");
									f120Map.setValueAt(rs.getString(i, "ab25codigo") + " - " + rs.getString(i, "ab25nome"), y, "descricao");
									Decimal pPis = rs.getDecimal(i, "ec03ppis");
									if (pPis.equals(0.0) && ed30 != null){
										pPis = ed30.getEd30ppis();
									}
									f120Map.setValueAt(pPis, y, "pPis");
									Decimal pCofins = rs.getDecimal(i, "ec03pcofins");
									if (pCofins.equals(0.0) && ed30 != null){
										pCofins = ed30.getEd30pcofins();
									}
									f120Map.setValueAt(pCofins, y, "pCofins");
									
									y++;
								}
							}
						}
					}
				}
			}
		}
		return f120Map;
	}
	
	/**
	 * Same structure as comporF120 for F130. It keeps assets whose installment schedule still
	 * reaches the period, taking the acquisition value, date and installment count. Rows qualify
	 * with efdpc 2 instead of 1.
	 */
	public MultiMap comporF130(boolean isF130, List<Aa65> aa01, Integer data_ini, Integer data_fim){
		MultiMap f130Map = new MultiMap("empresa, codBCCred, aquis, ident, origem, utilizacao, numParc, valor, conta, ccusto, descricao, pPis, pCofins");
		int y = 0;
		
		Aa65 aa001;
		Set somatoriaIdEmpresas = new HashSet();
		
		/* Preenche as matrizes dos registros referentes ao F130 */
		if (isF130){
			
			Ec01 ec01 = null;
			Ec032 ec032 = null;
			
			Ed30 ed30 = ed30Dao.findByUniqueKey(data_fim, data_ini);
	
			/* Preenche os todos as empresas envolvidas */
			for(Aa65 empresa : aa01){
				// One query per distinct EC centralizer, attached to the first company in the list
				// that maps to it.
				aa001 = this.aa652Dao.findCentralizadoraByEmpresaAndTabela(empresa.getAa65id(), "EC");
				if (!somatoriaIdEmpresas.contains(aa001.getAa65id())){
				
					somatoriaIdEmpresas.add(aa001.getAa65id());
	
					/* Consulta imobilizacoes para a empresa */
					ListResultSet rs = this.ec03Dao.findImobilizacoesByEFDPisCofinsF130(
																			aa001.getAa65id(), 
																			data_ini, 
																			data_fim);
		
					if (rs!= null & rs.size() > 0){
						super.setMensagem("Compondo registro F130");
						// A single calendar is reused for every row and reset from the acquisition
						// date each time.
						Calendar calAquis = new GregorianCalendar();
						
						for (int i=0; i<rs.size(); i++){
							
							/* Teste se a imobilizacao esta totalmente depreciada */
							Integer parcPc = rs.getInteger(i, "ec03parcpc");
							// Moves to the month of the last installment. With 24 installments it
							// lands 23 months after acquisition.
							calAquis.setTime(rs.getDate(i, "ab25aquis"));
							calAquis.add(GregorianCalendar.MONTH, parcPc-1);
							
							// Rows with zero installments are skipped. The others must have a
							// last-installment month whose getVlrNumMeses value is at least that
							// of the period month and year.
							if (parcPc != 0){
								if (DBFunctions.getVlrNumMeses(calAquis.get(GregorianCalendar.MONTH)+1, calAquis.get(GregorianCalendar.YEAR)) 
										>= 
									DBFunctions.getVlrNumMeses(data_ini, data_fim)){
		
									ec01 = null;
									ec032 = this.ec032Dao.findClassificacaoDoPeriodo(rs.getLong(i, "ec03id"), data_ini, data_fim);
									
									//Trata classificacoes por periodo
									if (ec032 != null){
										ec01 = ec032.getEc01();
									}
			
									if (rs.getString(i, "ab19codigo") != null) {
										// With a credit-base code on the row, ec03efdpc must be 2.
										// Otherwise the period classification's Ec01 must carry
										// efdpc 2.
										if (rs.getInteger(i, "ec03efdpc") == 2){
											f130Map.addRow();
											f130Map.setValueAt(empresa, y, "empresa");
											f130Map.setValueAt(rs.getDecimal(i, "ec03vo"), y, "valor");
											f130Map.setValueAt(rs.getDate(i, "ab25aquis"), y, "aquis");
											f130Map.setValueAt(rs.getInteger(i, "ec03parcpc"), y, "numParc");
											f130Map.setValueAt(rs.getString(i, "ab19codigo"), y, "codBCCred");
											f130Map.setValueAt(rs.getInteger(i, "ec03ident"), y, "ident");
											f130Map.setValueAt(rs.getInteger(i, "ec03origem") == 0 ? 1 : 0, y, "origem");
											f130Map.setValueAt(rs.getInteger(i, "ec03utilizacao"), y, "utilizacao");
											f130Map.setValueAt(ec01 == null ? null : ec01.getAb21ByEc01ctadd() == null ? null : ec01.getAb21ByEc01ctadd().getAb21codigo(), y, "conta");
											f130Map.setValueAt((ec032 == null ? null : (ec032.getAb20() == null ? null : ec032.getAb20())), y, "ccusto");
											f130Map.setValueAt(rs.getString(i, "ab25codigo") + " - " + rs.getString(i, "ab25nome"), y, "descricao");
											Decimal pPis = rs.getDecimal(i, "ec03ppis");
											if (pPis.equals(0.0) && ed30 != null){
												pPis = ed30.getEd30ppis();
											}
											f130Map.setValueAt(pPis, y, "pPis");
											Decimal pCofins = rs.getDecimal(i, "ec03pcofins");
											if (pCofins.equals(0.0) && ed30 != null){
												pCofins = ed30.getEd30pcofins();
											}
											f130Map.setValueAt(pCofins, y, "pCofins");
											
											y++;
										}
									} else {
										// The Ec01 fallback route, as in F120, takes code, ident,
										// origin and use from the classification.
										if (ec01 != null && (ec01.getEc01efdpc() == 2)){
											f130Map.addRow();
											f130Map.setValueAt(empresa, y, "empresa");
											f130Map.setValueAt(rs.getDecimal(i, "ec03vo"), y, "valor");
											f130Map.setValueAt(rs.getDate(i, "ab25aquis"), y, "aquis");
											f130Map.setValueAt(rs.getInteger(i, "ec03parcpc"), y, "numParc");
											f130Map.setValueAt(ec01 == null ? null : (ec01.getAb19() == null ? null : (ec01.getAb19().getAb19codigo())), y, "codBCCred");
											f130Map.setValueAt(ec01 == null ? null : ec01.getEc01ident(), y, "ident");
											f130Map.setValueAt(ec01 == null ? null : (ec01.getEc01origem() == 0 ? 1 : 0), y, "origem");
											f130Map.setValueAt(ec01 == null ? null : (ec01.getEc01utilizacao()), y, "utilizacao");
											f130Map.setValueAt(ec01 == null ? null : ec01.getAb21ByEc01ctadd() == null ? null : ec01.getAb21ByEc01ctadd().getAb21codigo(), y, "conta");
											f130Map.setValueAt((ec032 == null ? null : (ec032.getAb20() == null ? null : ec032.getAb20())), y, "ccusto");
											f130Map.setValueAt(rs.getString(i, "ab25codigo") + " - " + rs.getString(i, "ab25nome"), y, "descricao");
											Decimal pPis = rs.getDecimal(i, "ec03ppis");
											if (pPis.equals(0.0) && ed30 != null){
												pPis = ed30.getEd30ppis();
											}
											f130Map.setValueAt(pPis, y, "pPis");
											Decimal pCofins = rs.getDecimal(i, "ec03pcofins");
											if (pCofins.equals(0.0) && ed30 != null){
												pCofins = ed30.getEd30pcofins();
											}
											f130Map.setValueAt(pCofins, y, "pCofins");
											
											y++;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return f130Map;
	}
	
	/**
	 * Wraps one row in a list so both entry points share the checks below.
	 */
	private void validacoes(Ea01 ea01) throws ThreadCanceladaException, ValidacaoException, Exception {
		List<Ea01> vEa01 = new ArrayList<Ea01>();
		vEa01.add(ea01);
		this.validacoes(vEa01);
	}

	/**
	 * Stops at the first row that fails. It checks for a missing situation, a situation without an
	 * Ab12 detail, or an Ea012 without a municipality. Cancellation is polled before each row.
	 */
	private void validacoes(List<Ea01> vEa01) throws ThreadCanceladaException, ValidacaoException, Exception {
		for (Ea01 item : vEa01) {
			if (this.isCancelado()) throw new ThreadCanceladaException();
	        
			super.setMensagem("Validando - Documento: " + item.getEa01num());
			Ea012 ea012 = ea012Dao.findByUniqueKey(item.getEa01id());
	        
	        if (item.getAb19ByEa01sitdoc() == null){
	        	if (item.getEa01oper() == 0){
	        		throw new ValidacaoException("A situação do documento não foi informada. Documento de entrada: " + item.getEa01num());
	        	} else {
	        		throw new ValidacaoException("A situação do documento não foi informada. Documento de saída: " + item.getEa01num());
	        	}
	        }
	        if (this.ab12Dao.findByUniqueKey(item.getAb19ByEa01sitdoc().getAb19id()) == null){
	        	throw new ValidacaoException("A situação do documento " + item.getAb19ByEa01sitdoc().getAb19codigo() + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
	        }
	        // The Ea012 is assumed to exist for every row checked here.
	        if (ea012.getAa601ByEa012municipio() == null){
	        	throw new ValidacaoException("O documento de " + (item.getEa01oper() == 0 ? "entrada" : "saída") + " de número " + item.getEa01num() + " não contém o endereço da entidade nos dados gerais.");
	        }
		}
	}
	
	/**
	 * Registers a counterpart for 0150 under "companyId/ab80id". A null id is ignored, and
	 * repeated calls overwrite the same key, so each pair is kept once.
	 */
	private void comporRegistro0150(MultiKeyMap dados, Aa65 aa65, Long connum){
		if (connum == null) return;
		String chave = aa65.getAa65id() + "/" + connum;
		dados.put(chave, "aa65", aa65);
		dados.put(chave, "ab80id", connum);
	}

	/**
	 * The key uses the trimmed unit, so "UN " and "UN" collapse into one entry. The stored unit is
	 * the untrimmed text of the latest call.
	 */
	private void comporRegistro0190(MultiKeyMap dados, Aa65 aa65, String unmedida){
		if (unmedida == null) return;
		String chave = aa65.getAa65id() + "/" + unmedida.trim();
		dados.put(chave, "aa65", aa65);
		dados.put(chave, "unidade", unmedida);
	}
	
	/**
	 * Registers an item for 0200 under "companyId/ab50id". Duplicates collapse into one key.
	 */
	private void comporRegistro0200(MultiKeyMap dados, Aa65 aa65, Long ab50id){
		if (ab50id == null) return;
		String chave = aa65.getAa65id() + "/" + ab50id;
		dados.put(chave, "aa65", aa65);
		dados.put(chave, "ab50id", ab50id);
	}
	
	/**
	 * Registers a nature for 0400 under "companyId/ab19id".
	 */
	private void comporRegistro0400(MultiKeyMap dados, Aa65 aa65, Long ab19id){
		if (ab19id == null) return;
		String chave = aa65.getAa65id() + "/" + ab19id;
		dados.put(chave, "aa65", aa65);
		dados.put(chave, "ab19id", ab19id);
	}
	
	/**
	 * Registers a complement text for 0450. The stored code is made six characters long with '0',
	 * and the same company and code replace an earlier text.
	 */
	private void comporRegistro0450(MultiKeyMap dados, Aa65 aa65, String ab19codigo, String mensagem){
		if (ab19codigo == null) return;
		String chave = aa65.getAa65id() + "/" + ab19codigo;
		dados.put(chave, "aa65", aa65);
		dados.put(chave, "codigo", StringUtils.ajustarCampo(ab19codigo, 6, '0', true));
		dados.put(chave, "descricao", mensagem);
	}
	

	/**
	 * Maps a CST to the F100 operation indicator. Codes 50 to 66 give 0, codes 1 to 3 and 5 give
	 * 1, and codes 4, 6 to 9 and 49 give 2. Anything else, including unparseable text, gives null.
	 */
	private Integer selecionarOperacaoF100(Ab19 ab19){
		if (ab19 == null)
			return null;
		
		Integer oper = null;
		Integer ab19codigo;
		// A non-numeric code becomes 0, which falls in no range, so the result is null. For
		// example, "51" gives 0, "02" gives 1 and "70" gives null.
		try {
			ab19codigo = Integer.parseInt(ab19.getAb19codigo());
		} catch (NumberFormatException e) {
			ab19codigo = 0;
		}
		
		if (ab19codigo >= 50 && ab19codigo <= 66){
			/* Aquisicao p) */
			oper = 0;
		} else if ((ab19codigo >= 1 && ab19codigo <= 3) || ab19codigo==5){
			/* Venda */
			oper = 1;
		} else if ((ab19codigo == 4) || (ab19codigo >= 6 && ab19codigo <= 9) || ab19codigo == 49){
			/* Outras */
			oper = 2;
		}
				
		return oper;
	}
	
	/**
	 * Starts from the item's PIS CST. For operation 0 with a nonzero base, it switches to the
	 * apuracao's PIS CST when that is set. Exit items always keep their own CST.
	 */
	private String selecionarCSTPis(Ed30 ed30, Ea011 ea011, Decimal pPis){
		String SPED_CSTPis = ea011.getAb19ByEa011cstpis() == null ? null : ea011.getAb19ByEa011cstpis().getAb19codigo();
		
		if (ea011.getEa01ByEa011doc().getEa01oper() == 0
		&& !pPis.equals(0.0)){
			SPED_CSTPis = ed30.getAb19ByEd30cstpis() == null ? SPED_CSTPis : ed30.getAb19ByEd30cstpis().getAb19codigo();
		}
		return SPED_CSTPis;
	}
	
	/**
	 * Variant for summary rows without an Ea011. Any nonzero base with an apuracao PIS CST set
	 * takes that CST, whatever the operation.
	 */
	private String selecionarCSTPis(Ed30 ed30, String CSTPis, Decimal pPis){
		String SPED_CSTPis = CSTPis;
		
		if (!pPis.equals(0.0)
		&& ed30.getAb19ByEd30cstpis() != null){
			SPED_CSTPis = ed30.getAb19ByEd30cstpis().getAb19codigo();
		}
		return SPED_CSTPis;
	}

	/**
	 * COFINS counterpart of the Ea011 selector, with the same operation 0 and nonzero-base rule.
	 */
	private String selecionarCSTCofins(Ed30 ed30, Ea011 ea011, Decimal pCofins){
		String SPED_CSTCofins = ea011.getAb19ByEa011cstcofins() == null ? null : ea011.getAb19ByEa011cstcofins().getAb19codigo();
		
		if (ea011.getEa01ByEa011doc().getEa01oper() == 0
		&& !pCofins.equals(0.0)){
			SPED_CSTCofins = ed30.getAb19ByEd30cstcofins() == null ? SPED_CSTCofins : ed30.getAb19ByEd30cstcofins().getAb19codigo();
		}
		return SPED_CSTCofins;
	}
    
    /**
     * COFINS counterpart of the String selector. Any nonzero value with an apuracao COFINS CST set
     * replaces the given CST.
     */
    private String selecionarCSTCofins(Ed30 tributo, String cst, Decimal valor) {
    	String _cst = cst;
    	if ((!valor.equals(0.0d)) && (tributo.getAb19ByEd30cstcofins() != null ))
    		_cst = tributo.getAb19ByEd30cstcofins().getAb19codigo();
    	return _cst;
    }
    
    /**
     * Função que retorna a conta contábil de débito ou de crédito do lançamento, e se possivel, retorna seu código auxiliar.
     * @param debito, true para a conta de débito, false para a conta de crédito
     * @param lancamentoId, lançamento do SLF que contém o lançamento contábil 
     * @param agrupar, flag de agrupar contas
     * @param contas, conjunto que recebe o código da conta encontrada
     * @return código auxiliar da conta do lançamento ou a mesma conta
     */
	private String selecionarCtaContabil(boolean debito, Long lancamentoId, boolean agrupar, Set<String> contas) {
    	// The debit or credit account is looked up by the row's id, and the code then goes through
    	// the String overload so it is recorded and optionally replaced.
    	String ctaSelecionada = null;
    	if (debito) {
    		ctaSelecionada = ea03Dao.findContaDebitoLctoSLF(lancamentoId);
    	} else {
    		ctaSelecionada = ea03Dao.findContaCreditoLctoSLF(lancamentoId);
    	}
    	
    	return selecionarCtaContabil(ctaSelecionada, agrupar, contas);
    }
    
    /**
     * Records the raw code in contas first, so 0500 lists the real account even when the printed
     * value is its auxiliary code. With grouping on, a code found in Ab21 is replaced by its
     * codaux. A code not found is printed as given.
     */
    private String selecionarCtaContabil(String codigoCta, boolean groupByCode, Set<String> contas) {
    	if (codigoCta != null) {
    		contas.add(codigoCta);
    	}
    	
    	String selecionado = codigoCta;
    	if (groupByCode) {
	    	Ab21 cta = ab21Dao.findByUniqueKey(selecionado);
	    	if (cta != null) 
	    		selecionado = cta.getAb21codaux();
    	}
    	
    	return selecionado;
    }
    
    /**
     * Two-argument form keeps zeros, so 0 prints "0,00" rather than empty.
     */
    private String formatarValor(Decimal valor, int decimal) {
    	return formatarValor(valor, decimal, true);
    }
    
    /**
     * Retorna valores com o formato utilizado no SPED fiscal/PisCofins
     * @return valor absoluto formatado; null se o valor for nulo, ou se for zero e zero for false
     */
    private String formatarValor(Decimal valor, int decimal, boolean zero) {
    	String result = null;
    	if (valor == null) {
    		return result;
    	} else if (valor.equals(0.0d) && (!zero)) {
    		return result;
    	}
    	
    	// Rounds to the requested places and formats with the Brazilian locale: comma as decimal
    	// separator, no grouping, and exactly that many decimals. For example, -1234.5 with 2
    	// prints "1234,50".
    	Decimal value = valor.round(decimal);
    	NumberFormat nf = NumberFormat.getInstance(new Locale("pt", "BR"));
    	nf.setGroupingUsed(false);
    	nf.setMinimumFractionDigits(decimal);
    	nf.setMaximumFractionDigits(decimal);
    	result = nf.format(value.absolute());
    	
    	return result;
    }
    
    /**
     * Removes every '.', '/' and '-'. "12.34/5-6" becomes "123456", and null becomes an empty
     * string, so callers can take the length without a null check.
     */
    public static String retirarMascara(final String value){
		if(value == null) return "";
		String str;
		str = value.replaceAll("[.]", "");
		str = str.replaceAll("[/]", "");
		return str.replaceAll("[-]", "");
	}
    
    /**
     * "ISENTO" or "ISENTA" in any case gives null, so the field prints empty. Other values lose
     * their mask characters, and null stays null.
     */
    private String inscrEstadual(String inscrEstadual) {
    	String ie = null;
    	if (inscrEstadual != null) {
    		if (inscrEstadual.equalsIgnoreCase("ISENTO") ||
    				inscrEstadual.equalsIgnoreCase("ISENTA")) {
    			ie = null;
    		} else {
    			ie = retirarMascara(inscrEstadual);	
    		}
    	}
    	
    	return ie;
    }
    
    /**
	 * Função para verificar se há dados para o bloco A.
	 * 
	 * @return [true, false] 
	 */
	private boolean contemDadosBlocoA(List<Aa65> empresas, Date dataIni, Date dataFin, boolean flag) {
		// Probes only page 0 of the entry and exit A100 queries for each company. It returns true
		// at the first non-empty page, so later companies are not queried.
		if (!flag) {
			return false; //Retorna false se o bloco A não for verificado
		}
		
		//REGISTRO A100
		for (Aa65 empresa : empresas) {
			List resultados = ea01Dao.findDocumentosByEFDRegistroA100pcEntrada(dataIni, dataFin, empresa.getAa65id(), 0);
			if ((resultados != null) && (resultados.size() > 0)) {
				return true;
			}
			
			resultados = ea01Dao.findDocumentosByEFDRegistroA100pcSaida(dataIni, dataFin, empresa.getAa65id(), 0);
			if ((resultados != null) && (resultados.size() > 0)) {
				return true;
			}	
		}
		
		return false;
	}
	
	/**
	 * Função para verificar se há dados para o bloco C.
	 * 
	 * @return [true, false] 
	 */
	private boolean contemDadosBlocoC(Aa65 empresa, Date dataIni, Date dataFin, boolean c100, 
			boolean c380, boolean c395, boolean c400, boolean c500, boolean c860) {
		
		// Wraps one centralizer in a list so the per-centralizer check reuses the list logic.
		List<Aa65> empresas = new ArrayList<Aa65>();
		empresas.add(empresa);
		
		return contemDadosBlocoC(empresas, dataIni, dataFin, c100, c380, c395, c400, c500, c860);
	}
	
	private boolean contemDadosBlocoC(List<Aa65> empresas, Date dataIni, Date dataFin, boolean c100, 
			boolean c380, boolean c395, boolean c400, boolean c500, boolean c860) {
		
		// Each enabled source is probed in turn and the first hit returns true. C100, C380, C395
		// and C500 check page 0 only, while C400 and C860 check their full result.
		if (c100) {
			//REGISTRO C100
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroC100PCEntrada(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
				
				resultados = ea01Dao.findDocumentosByEFDRegistroC100PCSaída(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
			
		}
		
		if (c380) {
			//REGISTRO C380
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroC380PC(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		}
		
		if (c395) {
			//REGISTRO C395
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroC395PC(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		}
		
		if (c400) {
			//REGISTRO C400
			for (Aa65 empresa : empresas) {
				ListResultSet resultados = ea01Dao.findDocumentosByEFDRegistroC400PC(dataIni, dataFin, empresa.getAa65id());
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
			
		}
		
		if (c500) {
			//REGISTRO C500
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroC500PC(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		}
		
		if (c860) {
			//REGISTRO C860
			for (Aa65 empresa : empresas) {
				ListResultSet resultados = ea01Dao.findDocumentosByEFDRegistroC860PC(dataIni, dataFin, empresa.getAa65id());
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		} 
		
		return false;
	}
	
	/**
	 * Single-company wrapper used when deciding whether a centralizer gets a D010.
	 */
	private boolean contemDadosBlocoD(Aa65 empresa, Date dataIni, Date dataFin, boolean d100, boolean d500) {
		List<Aa65> empresas = new ArrayList<Aa65>();
		empresas.add(empresa);
		return contemDadosBlocoD(empresas, dataIni, dataFin, d100, d500);
	}
	
	/**
	 * Checks page 0 of D100, passing the same leading 2 as the writer, and then page 0 of D500.
	 * The first non-empty result returns true.
	 */
	private boolean contemDadosBlocoD(List<Aa65> empresas, Date dataIni, Date dataFin, boolean d100, boolean d500) {
		
		//REGISTRO D100
		if (d100) {
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroD100PC(2, dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		}
		
		//REGISTRO D500
		if (d500) {
			for (Aa65 empresa : empresas) {
				List resultados = ea01Dao.findDocumentosByEFDRegistroD500PC(dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Função para verificar se há dados para o bloco F de uma empresa.
	 * 
	 * @return [true, false] 
	 */
	private boolean contemDadosBlocoF_ByEmpresa(Aa65 matriz, Aa65 empresa, Aa65 empresaLucro, Date dataIni, Date dataFin, 
			Integer periodoIni, Integer periodoFin, 
			MultiMap imp, MultiMap ald,
			boolean f100, boolean f120, boolean f130, boolean estabertura, boolean f550,
			boolean f620, boolean f630,
			Ed30 tributo, Map<String, Integer> campoFinanceiro) {
		
		// Per-company F check. The F100 queries and the stock parameters use the EA centralizer,
		// while F550 and the retentions use the ED centralizer passed as empresaLucro.
		if (f100) {	
			//REGISTRO F100
			List resultados = ea01Dao.findDocumentosByEFDRegistroF100PC(2, dataIni, dataFin, matriz.getAa65id(), 0);
			if ((resultados != null) && (resultados.size() > 0)) {
				return true; //Retorna true imediatamente
			}
			
			//REGISTRO F100 - Operações de crédito
			List ativos = ed33Dao.findOperacoesCreditoByData(dataIni, dataFin, matriz.getAa65id());
			if ((ativos != null) && (ativos.size() > 0)) {
				return true; //Retorna true imediatamente
			}
		}
		
		// F120 and F130 count only rows attached to this exact company, matching the writer's
		// filter.
		if (f120) {
			//REGISTRO F120
			if (imp != null && imp.size() > 0) {
				for (int i = 0; i < imp.size(); i++) {
					Aa65 _empresa = (Aa65) imp.getValueAt(i, "empresa");
					if (_empresa.getAa65id().equals(empresa.getAa65id())){
						return true;
					}
				}
			}
			
			
		}
		
		if (f130) {
				//REGISTRO F130
				if (ald != null && ald.size() > 0) {  
					for (int i = 0; i < ald.size(); i++) {
						Aa65 _empresa = (Aa65) ald.getValueAt(i, "empresa");
						if (_empresa.getAa65id().equals(empresa.getAa65id())){
							return true;
						}
					}
				}

		}
		
		// Same 0 to 11 month window as the F150 writer, so the check and the output agree.
		if (estabertura) {
			//Estoque de abertura: valor informado com mês/ano nos últimos 12 meses
			Decimal estabertura_valor = ab01Dao.findDecimalByCcpAndEmpresa("ESTABERTVALOR", "SGT", matriz.getAa65id());
			
			if (estabertura_valor != null && !estabertura_valor.equals(0.0d)) {
				Date estabertura_data = ab01Dao.findDateByCcpAndEmpresa("ESTABERTMESANO", "SGT", matriz.getAa65id());
				
				if (estabertura_data != null) {
					Calendar c = new GregorianCalendar();
					c.setTime(estabertura_data);
					
					c.set(Calendar.DAY_OF_MONTH, 1);
					
					Long diferenca = MetodosDiversos.dateDif(c.getTime(), dataIni, MetodosDiversos.TipoData.MESES);
					
					if (diferenca >= 0 && diferenca < 12) {
						return true;
					}
				}
			}
		}
		
		// The incidence condition reads the ED centralizer's lucpresum here. The writer reads the
		// active company's instead.
		if (f550) {
			
			//REGISTRO F550
			if (tributo.getEd30incidtrib() == 2 &&
					empresaLucro.getAa65lucpresum() == 1) {
				
				ListResultSet resultados2 = 
						ea01Dao.findDocumentosByEFDRegistroF550PC(dataIni, dataFin, empresaLucro.getAa65id(), 
								campoFinanceiro.get("F550-ALIQ_PIS").intValue(),
								campoFinanceiro.get("F550-ALIQ_COFINS").intValue(),
								campoFinanceiro.get("F550-VL_REC_COMP").intValue(),
								campoFinanceiro.get("F550-VL_DESC_PIS").intValue(),
								campoFinanceiro.get("F550-VL_BC_PIS").intValue(),
								campoFinanceiro.get("F550-VL_PIS").intValue(),
								campoFinanceiro.get("F550-VL_DESC_COFINS").intValue(),
								campoFinanceiro.get("F550-VL_BC_COFINS").intValue(),
								campoFinanceiro.get("F550-VL_COFINS").intValue());
				
				if ((resultados2 != null) && (resultados2.size() > 0)) {
					return true; //Retorna true imediatamente
				}
			}
		}

		// f620 and f630 carry gerarF600 and gerarF700. They look for Ed31 and Ed32 retentions of
		// the ED centralizer in the month and year.
		if (f620) {
			//Retenções do período (Ed31)
			List resultados = ed31Dao.findRetencoesByPeriodo(empresaLucro.getAa65id(), periodoIni, periodoFin);
			if ((resultados != null) && (resultados.size() > 0)) {
				return true; //Retorna true imediatamente
			}
			
		}
		
		if (f630){
			//Retenções do período (Ed32)
			List resultados = ed32Dao.findRetencoesByPeriodo(empresaLucro.getAa65id(), periodoIni, periodoFin);
			if ((resultados != null) && (resultados.size() > 0)) {
				return true; //Retorna true imediatamente
			}			
		}
		
		return false;
	}
	
	/**
	 * Função para verificar se há dados para o bloco F.
	 * 
	 * @return [true, false] 
	 */
	private boolean contemDadosBlocoF(List<Aa65> empresas, List<Aa65> empresasLucro, Date dataIni, Date dataFin, 
			Integer periodoIni, Integer periodoFin, 
			MultiMap imp, MultiMap ald,
			boolean f100, boolean f120, boolean f130, boolean estabertura, boolean f550,
			boolean f620, boolean f630,
			Ed30 tributo, Map<String, Integer> campoFinanceiro) {
		
		// Block-wide F check over all EA centralizers and, for F550 and retentions, the ED list.
		// The first source found returns true.
		if (f100) {	
			for (Aa65 empresa : empresas) {
				//REGISTRO F100 - Operação
				List resultados = ea01Dao.findDocumentosByEFDRegistroF100PC(2, dataIni, dataFin, empresa.getAa65id(), 0);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true; //Retorna true imediatamente
				}
				
				//REGISTRO F100 - Operações de crédito
				List ativos = ed33Dao.findOperacoesCreditoByData(dataIni, dataFin, empresa.getAa65id());
				if ((ativos != null) && (ativos.size() > 0)) {
					return true; //Retorna true imediatamente
				}
			}
		}
		
		// Any F120 or F130 row makes the block non-empty, whichever company it belongs to.
		if (f120) {
			//REGISTRO F120
			if (imp != null && imp.size() > 0) {
				return true;
			}
			
		}
		
		if (f130) {
			//REGISTRO F130
			if (ald != null && ald.size() > 0) {
				return true;
			}

		}
		
		if (estabertura) {
			//Estoque de abertura: valor informado com mês/ano nos últimos 12 meses
			for (Aa65 empresa : empresas) {
				Decimal estabertura_valor = ab01Dao.findDecimalByCcpAndEmpresa("ESTABERTVALOR", "SGT", empresa.getAa65id());
				
				if (estabertura_valor != null && !estabertura_valor.equals(0.0d)) {
					Date estabertura_data = ab01Dao.findDateByCcpAndEmpresa("ESTABERTMESANO", "SGT", empresa.getAa65id());
					
					if (estabertura_data != null) {
						Calendar c = new GregorianCalendar();
						c.setTime(estabertura_data);
						
						c.set(Calendar.DAY_OF_MONTH, 1);
						
						Long diferenca = MetodosDiversos.dateDif(c.getTime(), dataIni, MetodosDiversos.TipoData.MESES);
						
						if (diferenca >= 0 && diferenca < 12) {
							return true;
						}
					}
				}	
			}
		}
		
		// Each ED centralizer is tested with its own lucpresum before the F550 query runs.
		if (f550) {
			for (Aa65 empresa : empresasLucro) {
				//REGISTRO F550
				if (tributo.getEd30incidtrib() == 2 &&
						empresa.getAa65lucpresum() == 1) {
					
					ListResultSet resultados2 = 
							ea01Dao.findDocumentosByEFDRegistroF550PC(dataIni, dataFin, empresa.getAa65id(), 
									campoFinanceiro.get("F550-ALIQ_PIS").intValue(),
									campoFinanceiro.get("F550-ALIQ_COFINS").intValue(),
									campoFinanceiro.get("F550-VL_REC_COMP").intValue(),
									campoFinanceiro.get("F550-VL_DESC_PIS").intValue(),
									campoFinanceiro.get("F550-VL_BC_PIS").intValue(),
									campoFinanceiro.get("F550-VL_PIS").intValue(),
									campoFinanceiro.get("F550-VL_DESC_COFINS").intValue(),
									campoFinanceiro.get("F550-VL_BC_COFINS").intValue(),
									campoFinanceiro.get("F550-VL_COFINS").intValue());
					
					if ((resultados2 != null) && (resultados2.size() > 0)) {
						return true; //Retorna true imediatamente
					}
				}
			}
		}
		
		if (f620) {
			for (Aa65 empresa : empresasLucro) {
				//Retenções do período (Ed31)
				List resultados = ed31Dao.findRetencoesByPeriodo(empresa.getAa65id(), periodoIni, periodoFin);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true; //Retorna true imediatamente
				}
			}
		}
		
		if (f630){
			for (Aa65 empresa : empresasLucro) {
				//Retenções do período (Ed32)
				List resultados = ed32Dao.findRetencoesByPeriodo(empresa.getAa65id(), periodoIni, periodoFin);
				if ((resultados != null) && (resultados.size() > 0)) {
					return true; //Retorna true imediatamente
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Função para verificar se há dados para o bloco P.
	 * 
	 * @return [true, false] 
	 */
	private boolean contemDadosBlocoP(List<Aa65> empresas, Date dataIni, Date dataFin, boolean flag) {
		// Returns false at once when P100 is off. Otherwise a single query over all the ids
		// answers for the whole list.
		if (!flag) {
			return false; //Retorna false se o bloco P não for verificado
		}
		
		//REGISTRO P100
		Set ids = new HashSet();
		for (Aa65 empresa : empresas) {
			ids.add(empresa.getAa65id());
		}
		boolean existe = ea01Dao.existeReceitaP100ByEFDPC(dataIni, dataFin, ids);
		
		return existe;
	}
	
	/**
	 * True when 1010 is on with collected Ea40s, when 1020 is on with collected Ea40s, or when
	 * 1900 is on and F550 produced lines.
	 */
	private boolean contemDadosBloco1(boolean k200, Set<Ea40> k200List,
								 	  boolean k210, Set<Ea40> k210List, 
							 		  boolean identificacao, boolean periodoApuracao) {
		boolean v1 = k200 && (k200List != null && k200List.size() > 0);
		if (v1) {
			return true;
		}
		
		boolean v2 = k210 && k210List != null && k210List.size() > 0;
		if (v2) {
			return true;
		}
		
		boolean v3 = identificacao && periodoApuracao;
		if (v3) {
			return true;
		}
		
		return false;
	}
	
	private MultiMap comporRegistroInfComplementar(Aa65 matriz, String infComplementar, MultiKeyMap registro0450) {
		// Returns code and text rows for A110 or C110, and registers 0450 texts in registro0450 as
		// a side effect. A null text returns an empty result.
		MultiMap result = new MultiMap("cod_inf, txt_compl");
		
		if (infComplementar != null) {
			String infRestante = infComplementar;
			
			String cod_inf;
			String txt_compl;
	
			// Cada volta consome até dois trechos de 255 caracteres: o primeiro vai ao registro 0450, o segundo ao resultado
			while (infRestante.length() > 0) {
				// Each code is the current size of registro0450 plus one. Codes therefore continue
				// across all companies and records, and each new code adds one entry.
				cod_inf = "" + (registro0450.size()+1);
				cod_inf = StringUtils.ajustarCampo(cod_inf, 6, '0', true);
	
				txt_compl = "";
	
				if (infRestante.length() > 255) {
					txt_compl = infRestante.substring(0, 255);
					infRestante = infRestante.substring(255);
				} else {
					txt_compl = infRestante;
					infRestante = "";
				}
	
				// The first piece becomes the 0450 text under cod_inf. The next piece, possibly
				// empty, is what the returned row carries. For 600 characters the result is two
				// rows: the texts 255 and 0 characters long, with 255 and 90 stored in 0450.
				this.comporRegistro0450(registro0450, matriz, cod_inf, txt_compl);
	
				txt_compl = "";
	
				if (infRestante.length() > 255) {
					txt_compl = infRestante.substring(0, 255);
					infRestante = infRestante.substring(255);
				} else {
					txt_compl = infRestante;
					infRestante = "";
				}
	
				int row = result.size(); //índice da nova linha
				result.addRow();
				result.setValueAt(cod_inf, row, "cod_inf");
				result.setValueAt(txt_compl, row, "txt_compl");
			}
		}
		
		return result;
	}
	
	/**
	 * Função para verificar Tipo de Pagamento
	 * 
	 * 0 - A vista
	 * 1 - A prazo
	 * 2 - Sem pagamento (versão de layout 3 ou maior)
	 * 9 - Sem pagamento (versões anteriores)
	 * 
	 * @param doc
	 * @return 
	 */
	private int verificarTipoPgto(Ea01 doc, Integer codVersao){
		// Chooses the coding by layout: version 3 or later uses 2 for no payment, and earlier
		// versions use 9.
		if (codVersao >= 3) {
			return this.verificarTipoPgtoAtual(doc);
		} else {
			return this.verificarTipoPgtoAntiga(doc);
		}
	}
	
	/**
	 * No installments gives 2, and more than one gives 1. A single installment gives 0 when its
	 * due date is on or before emission (a day difference of 0 or less) and 1 otherwise. For
	 * example, due 10 days after emission gives 1.
	 */
	private int verificarTipoPgtoAtual(Ea01 doc) {
		int tipoPgmt;
		
		if (doc.getEa013s() == null || doc.getEa013s().size() == 0) {
			tipoPgmt = 2; //Sem Pagamento
		} else {
			if (doc.getEa013s().size() > 1) {
				tipoPgmt = 1; //A prazo - Mais de uma parcela
			} else {
				Iterator iter = doc.getEa013s().iterator();
				if (iter.hasNext()) {
					Ea013 parcela = (Ea013) iter.next();
					
					Long diasDiferenca = MetodosDiversos.dateDif(doc.getEa01dtemis(), parcela.getEa013dtvcton(), MetodosDiversos.TipoData.DIAS);
					if (diasDiferenca <= 0) {
						tipoPgmt = 0; //Pagamento a vista - uma parcela na data de emissão
					} else {
						tipoPgmt = 1; //Pagamento a prazo - única parcela após a data de emissão.
					}
				} else {
					tipoPgmt = 2; //Sem Pagamento 
				}
			}
		}
		
		return tipoPgmt;
	}
	
	/**
	 * Same rules as the current coding, with 9 instead of 2 for no installments. Block A calls it
	 * directly.
	 */
	private int verificarTipoPgtoAntiga(Ea01 doc) {
		int tipoPgmt;
		
		if (doc.getEa013s() == null || doc.getEa013s().size() == 0) {
			tipoPgmt = 9; //Sem Pagamento
		} else {
			if (doc.getEa013s().size() > 1) {
				tipoPgmt = 1; //A prazo - Mais de uma parcela
			} else {
				Iterator iter = doc.getEa013s().iterator();
				if (iter.hasNext()) {
					Ea013 parcela = (Ea013) iter.next();
					
					Long diasDiferenca = MetodosDiversos.dateDif(doc.getEa01dtemis(), parcela.getEa013dtvcton(), MetodosDiversos.TipoData.DIAS);
					if (diasDiferenca <= 0) {
						tipoPgmt = 0; //Pagamento a vista - uma parcela na data de emissão
					} else {
						tipoPgmt = 1; //Pagamento a prazo - única parcela após a data de emissão.
					}
				} else {
					tipoPgmt = 9; //Sem Pagamento 
				}
			}
		}
		
		return tipoPgmt;
	}
	
	/**
	 * Returns 3 when the reference date is on or after the cutoff built below, and 2 before it.
	 */
	private Integer codigoVersaoLayout(Date refFiscal) {
		Integer versao;
		
		// Data a partir da qual vale a versão 3 do layout (01/07/2012)
		Calendar t = new GregorianCalendar();
		// Calendar months are zero-based, so the 6 passed here selects the seventh month.
		t.set(2012, 6, 01);
		
		MetodosDiversos.zerarTempoCalendar(t);
		
		boolean fDesc = refFiscal.compareTo(t.getTime()) >= 0;
		
		if (fDesc) {
			versao = 3; //Ref fiscal >= 01/07/12
		} else {
			versao = 2; //Ref fiscal < 01/07/12
		}
		
		return versao;
	}
}
