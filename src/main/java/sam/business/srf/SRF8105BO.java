package sam.business.srf;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

//--------------------------------------------------------------------------------------------------

/**
 * Business Object do Relatorio Resumo de Conhecimentos de Transporte.
 */
public class SRF8105BO extends ProcessoMultitec
{

    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

    /**
     * Emite o Relatorio de Resumo de Conhecimentos de Transporte
     *
     * @param daiOper = Operacao de Documentos de Entrada e Internos
     * @param daoOper = Operacao de Documentos de Saida e Internos
     * @param operCFOP = CFOPS da Operacao para Filtrar as Operacoes
     * @param natOper = Naturezas de Operacao para Filtrar as Operacoes
     * @param numeroEmisIni = Numero de Emissao
     * @param numeroEmisFin = Numero de Emissao
     * @param dataEmisIni = Data de Emissao
     * @param dataEmisFin = Data de Emissao
     * @param filtroEmis = Filtro de Estabelecimento de Emissao
     * @param filtroTransp = Estabelecimento de Transportador
     * @param codigo1 = CFOP Crédito de Valor Contábil
     * @param codigo2 = CFOP Crédito de IPI
     * @param codigo3 = CFOP Crédito de ICMS
     * @param devCodigo1 = CFOP Débito de Valor Contábil na Operação
     * @param devCodigo2 = CFOP Débito de IPI na Operação
     * @param devCodigo3 = CFOP Débito de ICMS na Operação
     * @param dvCV = Incluir Itens Devolvidos na Apuração do Valor Contábil de Import.
     * @param dvIPI = Incluir Itens Devolvidos na Apuração do IPI de Importações
     * @param dvICMS = Incluir Itens Devolvidos na Apuração do ICMS de Importações
     * @param filtroIntercambio = Nao utilizado
     * @param somenteAtivos = Somente Finalidades Ativas
     * @param df = Filtro de Finalidades
     * @param filtroSaida = Filtro Estabelecimento para Saida Interna
     * @param form = Mapa de Parametros do Relatorio
     * @return = Objeto para Impressao
     * @throws Exception = Erro ao Montar a Classe
     * @throws ThreadCanceladaException = Erro no caso do Usuario Cancelar o Tread
     */
    public JasperPrint getDadosRelatorio(
                                         //Documento de Entrada e Saída
                                         int daiOper, int daoOper, ParametrosWhere operCFOP, ParametrosWhere natOper, Integer numeroEmisIni,
                                         Integer numeroEmisFin, Date dataEmisIni, Date dataEmisFin, ParametrosWhere filtroEmis,
                                         ParametrosWhere filtroTransp, String codigo1, String codigo2, String codigo3,
                                         // Recuperar Informações da Devolução de Compras
                                         String devCodigo1, String devCodigo2, String devCodigo3, boolean dvCV, boolean dvIPI,
                                         boolean dvICMS,
                                         // Finalidades Intercambio
                                         ParametrosWhere filtroIntercambio, boolean somenteAtivos, ParametrosWhere df,
                                         ParametrosWhere filtroSaida,
                                         //Relatorio
                                         Map<String, Object> form)
                                     throws Exception, ThreadCanceladaException
    {

        super.setMensagem("Compondo dados do relatório."); //Mensagem no ProgressBar
        //Dados Para o Relatorio
        MultiKeyMap mapaDados = new MultiKeyMap(
            "transpCod, transpNa, ab15codigo, ea01num, ea01dtemis, ea01dtes, ea01cfop, ab80codigo, aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, rep0Cod, aa85placa, aa85ufplaca, valor1, valor2, valor3");

        // The sequence is zero-padded to 12 digits without grouping so that keys sort by row order
        // as strings; for example row 7 becomes "000000000007", and "/" plus this suffix keeps
        // every row a separate key.
        NumberFormat numIntf = NumberFormat.getIntegerInstance(); //Numero a ser Adicionado para a Sequencia
        numIntf.setMinimumIntegerDigits(12);
        numIntf.setGroupingUsed(false);

        Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

        ListResultSet lt = ea01Dao.findDocByOperTipoNumEmisDtESTransportadora(daiOper, daoOper, operCFOP, numeroEmisIni,
                numeroEmisFin, dataEmisIni, dataEmisFin, filtroEmis, filtroTransp, natOper, codigo1, codigo2, codigo3, null,
                null, null, somenteAtivos, df, filtroSaida);

        for (int i = 0; i < lt.size(); i++)
        {
            if (isCancelado())
                throw new ThreadCanceladaException();

            // A null transporter code or name becomes an empty string, so the key never contains
            // the text "null" and such rows sort ahead of named transporters.
            String transpCod = lt.getString(i, "transpCod") != null ? lt.getString(i, "transpCod") : "";
            String transpNa = lt.getString(i, "transpNa") != null ? lt.getString(i, "transpNa") : "";
            // The key is transporter code plus name, then "/" and the padded row index, so the
            // TreeSet later groups rows by transporter and keeps query order inside each group.
            // Because the index is unique per row, no two rows ever share a key and the totals
            // below never merge rows.
            String key = transpCod + transpNa + "/" + numIntf.format(i);

            Decimal valor1 = lt.getDecimal(i, "valor1");
            Decimal valor2 = lt.getDecimal(i, "valor2");
            Decimal valor3 = lt.getDecimal(i, "valor3");

            //Itens Devolvidos
            ListResultSet lt1 = ea019DAO.findSomaValoresItensDevolvidosByDocumento(lt.getLong(i, "ea01id"), devCodigo1, devCodigo2, devCodigo3);
            // Returned items are looked up per document; when the lookup is null or empty the
            // document values stay as read.
            if ((lt1 != null) && (lt1.size() > 0))
            {
                Decimal valorDev1 = lt1.getDecimal(0, "valor1");
                Decimal valorDev2 = lt1.getDecimal(0, "valor2");
                Decimal valorDev3 = lt1.getDecimal(0, "valor3");

                // Each flag decides on its own whether the matching returned sum is subtracted, so
                // value 1, 2 and 3 can be net or gross independently of each other.
                if (dvCV)
                    valor1 = valor1.subtract(valorDev1);
                if (dvIPI)
                    valor2 = valor2.subtract(valorDev2);
                if (dvICMS)
                    valor3 = valor3.subtract(valorDev3);

            }

            //Totalizadores
            Decimal dec1 = valor1.sum(mapaDados.getValorDecimal(key, "valor1"));
            Decimal dec2 = valor2.sum(mapaDados.getValorDecimal(key, "valor2"));
            Decimal dec3 = valor3.sum(mapaDados.getValorDecimal(key, "valor3"));

            mapaDados.put(key, "transpCod", transpCod);
            mapaDados.put(key, "transpNa", transpNa);
            mapaDados.put(key, "ab15codigo", lt.getString(i, "ab15codigo"));
            mapaDados.put(key, "ea01num", lt.getInteger(i, "ea01num"));
            mapaDados.put(key, "ea01dtemis", lt.getDate(i, "ea01dtemis"));
            mapaDados.put(key, "ea01dtes", lt.getDate(i, "ea01dtes"));
            mapaDados.put(key, "ea01cfop", lt.getString(i, "ea01cfop"));
            mapaDados.put(key, "ab80codigo", lt.getString(i, "ab80codigo"));
            mapaDados.put(key, "aa80na", lt.getString(i, "aa80na"));
            mapaDados.put(key, "ab31codigo", lt.getString(i, "ab31codigo"));
            mapaDados.put(key, "ab31nome", lt.getString(i, "ab31nome"));
            mapaDados.put(key, "ab60codigo", lt.getString(i, "ab60codigo"));
            mapaDados.put(key, "ab60descr", lt.getString(i, "ab60descr"));
            mapaDados.put(key, "rep0Cod", lt.getString(i, "rep0Cod"));
            mapaDados.put(key, "aa85placa", lt.getString(i, "aa85placa"));
            mapaDados.put(key, "aa85ufplaca", lt.getString(i, "aa85ufplaca"));
            // Totals are rounded to 2 decimal places when stored, so any later accumulation starts
            // from the rounded figure.
            mapaDados.put(key, "valor1", dec1.round(2));
            mapaDados.put(key, "valor2", dec2.round(2));
            mapaDados.put(key, "valor3", dec3.round(2));
        }

        MultiMap mpDados = new MultiMap(
            "transpCod, transpNa, ab15codigo, ea01num, ea01dtemis, ea01dtes, ea01cfop, ab80codigo, aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, rep0Cod, aa85placa, aa85ufplaca, valor1, valor2, valor3");

        super.setMensagem("Ordenando dados do relatório");

        // The raw TreeSet orders keys by their natural String order, and that order becomes the
        // row order of the report.
        TreeSet tree = new TreeSet();
        tree.addAll(mapaDados.keySet());

        int num = 0; //Numerador para os Itens

        // Cancellation is checked again during the copy so that a long sort-and-copy can also be
        // interrupted by the user.
        for (Object obj : tree)
        {
            if (isCancelado())
                throw new ThreadCanceladaException();

            mpDados.addRow();
            // The new row is always the last one, so its index is the size minus one.
            num = mpDados.size() - 1;

            mpDados.setValueAt(mapaDados.getValorString(obj, "transpCod"), num, "transpCod");
            mpDados.setValueAt(mapaDados.getValorString(obj, "transpNa"), num, "transpNa");
            mpDados.setValueAt(mapaDados.getValorString(obj, "ab15codigo"), num, "ab15codigo");
            mpDados.setValueAt(mapaDados.getValorInteger(obj, "ea01num"), num, "ea01num");
            mpDados.setValueAt(mapaDados.getValorDate(obj, "ea01dtemis"), num, "ea01dtemis");
            mpDados.setValueAt(mapaDados.getValorDate(obj, "ea01dtes"), num, "ea01dtes");
            mpDados.setValueAt(mapaDados.getValorString(obj, "ea01cfop"), num, "ea01cfop");
            mpDados.setValueAt(mapaDados.getValorString(obj, "ab80codigo"), num, "ab80codigo");
            mpDados.setValueAt(mapaDados.getValorString(obj, "aa80na"), num, "aa80na");
            mpDados.setValueAt(mapaDados.getValorString(obj, "ab31codigo"), num, "ab31codigo");
            mpDados.setValueAt(mapaDados.getValorString(obj, "ab31nome"), num, "ab31nome");
            mpDados.setValueAt(mapaDados.getValorString(obj, "ab60codigo"), num, "ab60codigo");
            mpDados.setValueAt(mapaDados.getValorString(obj, "ab60descr"), num, "ab60descr");
            mpDados.setValueAt(mapaDados.getValorString(obj, "rep0Cod"), num, "rep0Cod");
            mpDados.setValueAt(mapaDados.getValorString(obj, "aa85placa"), num, "aa85placa");
            mpDados.setValueAt(mapaDados.getValorString(obj, "aa85ufplaca"), num, "aa85ufplaca");
            mpDados.setValueAt(mapaDados.getValorDecimal(obj, "valor1"), num, "valor1");
            mpDados.setValueAt(mapaDados.getValorDecimal(obj, "valor2"), num, "valor2");
            mpDados.setValueAt(mapaDados.getValorDecimal(obj, "valor3"), num, "valor3");
        }

        //Classe para a Transformacao da MultiMap para o JRDataSource
        MultiMapDataSet mapfonte = new MultiMapDataSet(mpDados);

        // The report template receives the form parameters and a data source tied to the thread
        // control, so filling can also observe cancellation.
        return ReportUtils.fillReport(ReportUtils.getReport("SRF8105R1.jasper"), form, new MultitecDataSource(mapfonte,
                    getControleThread()));
    }
}

//--------------------------------------------------------------------------------------------------
