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
 * Business Object do Relatorio Resumo de Imposto por CFOP.
 */
public class SRF8106BO extends ProcessoMultitec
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
     * @param codigo2 = CFOP Crédito de Base de Cálculo ICMS
     * @param codigo3 = CFOP Crédito de ICMS
     * @param devCodigo1 = CFOP Débito de Valor Contábil na Operação
     * @param devCodigo2 = CFOP Débito de Base de ICMS na Operação
     * @param devCodigo3 = CFOP Débito de ICMS na Operação
     * @param dvCV = Incluir Itens Devolvidos na Apuração do Valor Contábil de Import.
     * @param dvBCICMS = Incluir Itens Devolvidos na Apuração da Base de ICMS de Importações
     * @param dvICMS = Incluir Itens Devolvidos na Apuração do ICMS de Importações
     * @param tpInsc = Tipo de Inscricao que devera ser nos Estabelecimentos
     * @param form = Mapa de Parametros do Relatorio
     * @return = Objeto para Impressao
     * @throws Exception = Erro ao Montar a Classe
     * @throws ThreadCanceladaException = Erro no caso do Usuario Cancelar o Tread
     */
    public JasperPrint getDadosRelatorio(
                                         //Documento de Entrada e Saída
                                         int daiOper, int daoOper, ParametrosWhere operCFOP, ParametrosWhere natOper, Integer numeroEmisIni,
                                         Integer numeroEmisFin, Date dataEmisIni, Date dataEmisFin, ParametrosWhere filtroEmis,
                                         ParametrosWhere filtroTransp,
                                         //Filtros nos Estabelecimentos
                                         int tpInsc,
                                         // Recuperar Informações da Devolução de Entrada e Saída
                                         String codigo1, String codigo2, String codigo3, String devCodigo1, String devCodigo2,
                                         String devCodigo3, String devCodigo4, String devCodigo5, String devCodigo6, String devCodigo7,
                                         String devCodigo8, String devCodigo9, boolean dvCV, boolean dvBCICMS, boolean dvICMS, boolean dvIPI,
                                         boolean dvRetICMS, boolean dvRetPisCofins,
                                         //Relatorio
                                         Map<String, Object> form)
                                           throws Exception, ThreadCanceladaException
    {

        super.setMensagem("Compondo dados do relatório."); //Mensagem no ProgressBar
        
        Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();
        
        // Nine-digit zero-padded formatter with no grouping; the key below pads the document
        // number with String.format instead, so this formatter is not what shapes the key.
        NumberFormat numIntf = NumberFormat.getIntegerInstance(); //Numero a ser Adicionado para a Sequencia
        numIntf.setMinimumIntegerDigits(9);
        numIntf.setGroupingUsed(false);
        
        //Dados Para o Relatorio
        MultiKeyMap hmDados = new MultiKeyMap("ab13codigo, ab13descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, " + //
            "ab80codigo, aa80na, cpoOpcional, valor1, valor2, valor3, valor4, valor5, valor6");
        
        ListResultSet lt = ea01Dao.getDocByCFOPOperTipoNumEmisDtES(daiOper, daoOper, operCFOP, numeroEmisIni, numeroEmisFin, // 
                dataEmisIni, dataEmisFin, filtroEmis, filtroTransp, natOper, codigo1, codigo2, codigo3, devCodigo1, devCodigo2, devCodigo3);
        
        for (int i = 0; i < lt.size(); i++)
        {
            if (isCancelado())
                throw new ThreadCanceladaException();
            
            //Key para o HashMap
            String key = null;
            
            // For operations other than 0 and 2, the key is CFOP, establishment, document number
            // and document id. For 0 and 2 the entry/exit date is placed second, so rows sort by
            // date within each CFOP.
            if ((daiOper != 0) && (daiOper != 2))
            { //Demais Operacoes Nao Consideram a Data de Saida
                // The number is padded to 9 digits so that string order matches numeric order; for
                // example 42 becomes "000000042" and sorts before "000000100". Adding the document
                // id keeps documents with equal numbers apart, while items of the same document
                // share one key and are summed.
                key = lt.getString(i, "ab13codigo") + "/" + lt.getString(i, "ab15codigo") + "/" + //
                      String.format("%09d", lt.getInteger(i, "ea01num")) + "/" + lt.getLong(i, "ea01id"); //Fatura 09 Posicoes a Key pela Numeracao da NF
            }
            else
            {
                // The date is written as epoch milliseconds and is empty when null, so rows
                // without a date sort first within their CFOP. Millisecond strings of different
                // lengths do not sort numerically.
                String dtEs = lt.getDate(i, "ea01dtes") == null ? "" : "" + lt.getDate(i, "ea01dtes").getTime();
                key = lt.getString(i, "ab13codigo") + "/" + dtEs + "/" + lt.getString(i, "ab15codigo") + "/" + //
                      String.format("%09d", lt.getInteger(i, "ea01num")) + "/" + lt.getLong(i, "ea01id");
            }
            
            Decimal valor1 = lt.getDecimal(i, "valor1");
            Decimal valor2 = lt.getDecimal(i, "valor2");
            Decimal valor3 = lt.getDecimal(i, "valor3");
            Decimal valor4 = lt.getDecimal(i, "valor4");
            Decimal valor5 = lt.getDecimal(i, "valor5");
            Decimal valor6 = lt.getDecimal(i, "valor6");
            
            //Itens Devolvidos
            ListResultSet lt1 = ea019DAO.findSomaValoresItensDevolvidosByItemDocumento(lt.getLong(i, "ea011id"), devCodigo4, devCodigo5, devCodigo6, devCodigo7, devCodigo8, devCodigo9);
            if ((lt1 != null) && (lt1.size() > 0))
            {
                Decimal valorDev1 = lt1.getDecimal(0, "valor1");
                Decimal valorDev2 = lt1.getDecimal(0, "valor2");
                Decimal valorDev3 = lt1.getDecimal(0, "valor3");
                Decimal valorDev4 = lt1.getDecimal(0, "valor4");
                Decimal valorDev5 = lt1.getDecimal(0, "valor5");
                Decimal valorDev6 = lt1.getDecimal(0, "valor6");
                
                // Each of the six flags independently controls whether the matching returned total
                // is deducted from the item value before it is accumulated.
                if (dvCV)
                    valor1 = valor1.subtract(valorDev1);
                if (dvBCICMS)
                    valor2 = valor2.subtract(valorDev2);
                if (dvICMS)
                    valor3 = valor3.subtract(valorDev3);
                if (dvIPI)
                    valor4 = valor4.subtract(valorDev4);
                if (dvRetICMS)
                    valor5 = valor5.subtract(valorDev5);
                if (dvRetPisCofins)
                    valor6 = valor6.subtract(valorDev6);
            }
            
            //Totalizadores
            Decimal dec1 = valor1.sum(hmDados.getValorDecimal(key, "valor1"));
            Decimal dec2 = valor2.sum(hmDados.getValorDecimal(key, "valor2"));
            Decimal dec3 = valor3.sum(hmDados.getValorDecimal(key, "valor3"));
            Decimal dec4 = valor4.sum(hmDados.getValorDecimal(key, "valor4"));
            Decimal dec5 = valor5.sum(hmDados.getValorDecimal(key, "valor5"));
            Decimal dec6 = valor6.sum(hmDados.getValorDecimal(key, "valor6"));
            
            // Descriptive fields are overwritten by each item of the same document; they are
            // expected to be equal for all items of that document.
            hmDados.put(key, "ab13codigo", lt.getString(i, "ab13codigo"));
            hmDados.put(key, "ab13descr", lt.getString(i, "ab13descr"));
            hmDados.put(key, "ab15codigo", lt.getString(i, "ab15codigo"));
            hmDados.put(key, "ea01num", lt.getInteger(i, "ea01num"));
            hmDados.put(key, "ea01dtemis", lt.getDate(i, "ea01dtemis"));
            hmDados.put(key, "ea01dtes", lt.getDate(i, "ea01dtes"));
            hmDados.put(key, "ab80codigo", lt.getString(i, "ab80codigo"));
            hmDados.put(key, "aa80na", lt.getString(i, "aa80na"));
            // When tpInsc is 0 the optional column shows aa80ni; for any other value it shows
            // aa80ie.
            hmDados.put(key, "cpoOpcional", tpInsc == 0 ? lt.getString(i, "aa80ni") : lt.getString(i, "aa80ie"));
            // The running total is rounded to 2 decimal places after every item, so each following
            // item is added to an already rounded figure.
            hmDados.put(key, "valor1", dec1.round(2));
            hmDados.put(key, "valor2", dec2.round(2));
            hmDados.put(key, "valor3", dec3.round(2));
            hmDados.put(key, "valor4", dec4.round(2));
            hmDados.put(key, "valor5", dec5.round(2));
            hmDados.put(key, "valor6", dec6.round(2));
        }
        
        MultiMap mpDados = new MultiMap("ab13codigo, ab13descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, " + //
            "ab80codigo, aa80na, cpoOpcional, valor1, valor2, valor3, valor4, valor5, valor6");
        
        // Natural String ordering of the keys sets the report order: CFOP first, then date when it
        // is part of the key, then establishment and the padded document number.
        TreeSet trSet = new TreeSet();
        trSet.addAll(hmDados.keySet());
        
        int num = 0; //Numerador para os Itens
        
        for (Object obj : trSet)
        {
            if (isCancelado())
                throw new ThreadCanceladaException();
            
            mpDados.addRow();
            num = mpDados.size() - 1;
            
            mpDados.setValueAt(hmDados.getValorString(obj, "ab13codigo"), num, "ab13codigo");
            mpDados.setValueAt(hmDados.getValorString(obj, "ab13descr"), num, "ab13descr");
            mpDados.setValueAt(hmDados.getValorString(obj, "ab15codigo"), num, "ab15codigo");
            mpDados.setValueAt(hmDados.getValorInteger(obj, "ea01num"), num, "ea01num");
            mpDados.setValueAt(hmDados.getValorDate(obj, "ea01dtemis"), num, "ea01dtemis");
            mpDados.setValueAt(hmDados.getValorDate(obj, "ea01dtes"), num, "ea01dtes");
            mpDados.setValueAt(hmDados.getValorString(obj, "ab80codigo"), num, "ab80codigo");
            mpDados.setValueAt(hmDados.getValorString(obj, "aa80na"), num, "aa80na");
            mpDados.setValueAt(hmDados.getValorString(obj, "cpoOpcional"), num, "cpoOpcional");
            mpDados.setValueAt(hmDados.getValorDecimal(obj, "valor1"), num, "valor1");
            mpDados.setValueAt(hmDados.getValorDecimal(obj, "valor2"), num, "valor2");
            mpDados.setValueAt(hmDados.getValorDecimal(obj, "valor3"), num, "valor3");
            mpDados.setValueAt(hmDados.getValorDecimal(obj, "valor4"), num, "valor4");
            mpDados.setValueAt(hmDados.getValorDecimal(obj, "valor5"), num, "valor5");
            mpDados.setValueAt(hmDados.getValorDecimal(obj, "valor6"), num, "valor6");
        }
        
        //Classe para a Transformacao da MultiMap para o JRDataSource
        MultiMapDataSet mapfonte = new MultiMapDataSet(mpDados);
        
        return ReportUtils.fillReport(ReportUtils.getReport("SRF8106R1.jasper"), form, new MultitecDataSource(mapfonte,
                    getControleThread()));
    }
}

//--------------------------------------------------------------------------------------------------
