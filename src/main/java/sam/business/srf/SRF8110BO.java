/*
 * Produces a report of amounts totalled per document key, from a query whose rows each carry an
 * item id and six values. Each row's values may be reduced by the summed values of that item's
 * returns, then added into a MultiKeyMap under a text key built from the row, which includes the
 * entry/exit date only for operacao 0 or 2. The keys are then sorted as text in a TreeSet and
 * copied, one row per key, into a MultiMap that backs the dataset for the SRF8110R1 template.
 * Cancellation is checked for each query row and each output row.
 */
package sam.business.srf;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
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

/**
 * Extends ProcessoMultitec for progress messages, cancellation checks and the thread controller
 * passed to the data source.
 */
public class SRF8110BO extends ProcessoMultitec
{
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

    /**
     * filtro1 to filtro6 restrict the document query and filtro7 to filtro12 restrict the
     * returned-item sums, while the subtraiValor flags choose which of the six values are reduced
     * by returns.
     */
    public JasperPrint getDadosRelatorio(int operacao, int tipo, 
                                         ParametrosWhere paramsOper,
                                         ParametrosWhere paramsEnt, 
                                         Integer numIni, Integer numFim,
                                         Date dtEmisIni, 
                                         Date dtEmisFim,
                                         ParametrosWhere paramsEmis, 
                                         ParametrosWhere paramsEs,
                                         String filtro1, String filtro2,
                                         String filtro3, String filtro4,
                                         String filtro5, String filtro6,
                                         String filtro7, String filtro8,
                                         String filtro9, String filtro10,
                                         String filtro11, String filtro12,
                                         boolean subtraiValor1,
                                         boolean subtraiValor2, boolean subtraiValor3,
                                         boolean subtraiValor4, boolean subtraiValor5,
                                         boolean subtraiValor6, Map<String, Object> parametros)
        throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Compondo dados do relat\u00f3rio.");

        Ea019DAO  ea019DAO = RootDAO.factory.getEa019DAO();

        NumberFormat f = NumberFormat.getIntegerInstance();
        f.setMinimumIntegerDigits(9);
        f.setGroupingUsed(false);

        // This accumulator is keyed by the row key chave, and the string lists its sixteen
        // columns: ten descriptive fields followed by the six summed values.
        MultiKeyMap mmValores = new MultiKeyMap("ab19codigo, "
                                                + "ab19descr, "
                                                + "ab15codigo, "
                                                + "ea01num, "
                                                + "ea01dtemis, "
                                                + "ea01dtes, "
                                                + "ab80codigo, "
                                                + "aa80na, "
                                                + "pis.ab19codigo, "
                                                + "cof.ab19codigo, "
                                                + "valor1, valor2, valor3, "
                                                + "valor4, valor5, valor6");

        // These hold the returned-item sums for the current row; they are assigned only when the
        // lookup returns a row and are used only in that branch.
        Decimal n8, n9, n10, n11, n12, n13;

        // Each row carries an ea011id for the return lookup, and rows that build the same key are
        // summed into a single output row.
        ListResultSet rsDoctos = 
            ea01Dao.findDocByBCCredPisCofOperTipoNumEmisDtES(operacao,
                                                             tipo, paramsOper,
                                                             numIni, numFim,
                                                             dtEmisIni, 
                                                             dtEmisFim,
                                                             paramsEmis, 
                                                             paramsEs,
                                                             paramsEnt,
                                                             filtro1, filtro2,
                                                             filtro3, filtro4,
                                                             filtro5, filtro6);

        for (int i = 0; i < rsDoctos.size(); i++)
        {
            if (isCancelado())
                throw new ThreadCanceladaException();

            String chave;
            // For operacao 0 or 2 the key is ab19codigo/dtES/ab15codigo/number/ea01id, and
            // otherwise the date segment is left out. For example, ab19codigo "5102", no ea01dtes,
            // ab15codigo "NF", ea01num 123 and ea01id 77 give "5102//NF/000000123/77" here and
            // "5102/NF/000000123/77" in the else branch.
            if ((operacao == 0) || (operacao == 2))
            {
                // A missing entry/exit date gives an empty segment; otherwise the date's
                // millisecond timestamp is written as decimal text.
                String dtES = "";
                if (rsDoctos.getDate(i, "ea01dtes") != null)
                    dtES = rsDoctos.getDate(i, "ea01dtes").getTime() + "";

                // The number is zero-padded to nine digits so that text order in the TreeSet
                // follows numeric order: 45 becomes "000000045" and sorts before "000000123",
                // whereas "45" would sort after "123". The trailing ea01id keeps documents whose
                // leading fields are equal under separate keys.
                chave = rsDoctos.getString(i, "ab19codigo") + "/" + dtES + "/"
                        + rsDoctos.getString(i, "ab15codigo") + "/"
                        + String.format("%09d", rsDoctos.getInteger(i, "ea01num")) + "/"
                        + rsDoctos.getLong(i, "ea01id");
            }
            else
                chave = rsDoctos.getString(i, "ab19codigo") + "/"
                        + rsDoctos.getString(i, "ab15codigo") + "/"
                        + String.format("%09d", rsDoctos.getInteger(i, "ea01num")) + "/"
                        + rsDoctos.getLong(i, "ea01id");

            Decimal n1 = rsDoctos.getDecimal(i, "valor1");
            Decimal n2 = rsDoctos.getDecimal(i, "valor2");
            Decimal n3 = rsDoctos.getDecimal(i, "valor3");
            Decimal n4 = rsDoctos.getDecimal(i, "valor4");
            Decimal n5 = rsDoctos.getDecimal(i, "valor5");
            Decimal n6 = rsDoctos.getDecimal(i, "valor6");

            // Sums the returned values for this row's item, filtered by filtro7 to filtro12, and
            // only the first result row is read; a null or empty result leaves n1 to n6 as they
            // came from the document query.
            ListResultSet rsItensDoctosDevolvidos = 
                ea019DAO.findSomaValoresItensDevolvidosByItemDocumento(rsDoctos.getLong(i, "ea011id"), 
                                                                       filtro7,
                                                                       filtro8, filtro9, filtro10, 
                                                                       filtro11, filtro12);
            
            if ((rsItensDoctosDevolvidos != null) && (rsItensDoctosDevolvidos.size() > 0))
            {
                n8 = rsItensDoctosDevolvidos.getDecimal(0, "valor1");
                n9 = rsItensDoctosDevolvidos.getDecimal(0, "valor2");
                n10 = rsItensDoctosDevolvidos.getDecimal(0, "valor3");
                n11 = rsItensDoctosDevolvidos.getDecimal(0, "valor4");
                n12 = rsItensDoctosDevolvidos.getDecimal(0, "valor5");
                n13 = rsItensDoctosDevolvidos.getDecimal(0, "valor6");

                if (subtraiValor1) { n1 = n1.subtract(n8); }
                if (subtraiValor2) { n2 = n2.subtract(n9); }
                if (subtraiValor3) { n3 = n3.subtract(n10); }
                if (subtraiValor4) { n4 = n4.subtract(n11); }
                if (subtraiValor5) { n5 = n5.subtract(n12); }
                if (subtraiValor6) { n6 = n6.subtract(n13); }
            }

            // Each possibly reduced value is combined through sum with what is already stored
            // under the same key, so a document with several item rows ends up holding their
            // total; that total is rounded to two places each time it is stored.
            Decimal v1 = n1.sum(mmValores.getValorDecimal(chave,"valor1"));
            Decimal v2 = n2.sum(mmValores.getValorDecimal(chave,"valor2"));
            Decimal v3 = n3.sum(mmValores.getValorDecimal(chave,"valor3"));
            Decimal v4 = n4.sum(mmValores.getValorDecimal(chave,"valor4"));
            Decimal v5 = n5.sum(mmValores.getValorDecimal(chave,"valor5"));
            Decimal v6 = n6.sum(mmValores.getValorDecimal(chave,"valor6"));

            // The descriptive fields are written again from the current row for every row under
            // the key, and the query's pis_ab19codigo and cof_ab19codigo are stored under the
            // dotted column names the map declares.
            mmValores.put(chave,"ab19codigo", rsDoctos.getString(i, "ab19codigo"));
            mmValores.put(chave,"ab19descr", rsDoctos.getString(i, "ab19descr"));
            mmValores.put(chave,"ab15codigo", rsDoctos.getString(i, "ab15codigo"));
            mmValores.put(chave,"ea01num", rsDoctos.getInteger(i, "ea01num"));
            mmValores.put(chave,"ea01dtemis", rsDoctos.getDate(i, "ea01dtemis") );
            mmValores.put(chave,"ea01dtes", rsDoctos.getDate(i, "ea01dtes"));
            mmValores.put(chave,"ab80codigo", rsDoctos.getString(i, "ab80codigo")); 
            mmValores.put(chave,"aa80na", rsDoctos.getString(i, "aa80na"));
            mmValores.put(chave,"pis.ab19codigo", rsDoctos.getString(i, "pis_ab19codigo"));
            mmValores.put(chave,"cof.ab19codigo", rsDoctos.getString(i, "cof_ab19codigo"));
            mmValores.put(chave,"valor1", v1.round(2));
            mmValores.put(chave,"valor2", v2.round(2));
            mmValores.put(chave,"valor3", v3.round(2));
            mmValores.put(chave,"valor4", v4.round(2));
            mmValores.put(chave,"valor5", v5.round(2));
            mmValores.put(chave,"valor6", v6.round(2));
        }

        // This output table has the same sixteen columns and receives one row per distinct key.
        MultiMap mmLinhas = 
            new MultiMap("ab19codigo, " + "ab19descr, "
                                        + "ab15codigo, " 
                                        + "ea01num, "
                                        + "ea01dtemis, " 
                                        + "ea01dtes, " 
                                        + "ab80codigo, " 
                                        + "aa80na, "
                                        + "pis.ab19codigo, " 
                                        + "cof.ab19codigo, "
                                        + "valor1, valor2, valor3, " 
                                        + "valor4, valor5, valor6");

        // Copying the keys into a TreeSet orders the output by key text: ab19codigo first, then
        // the date's millisecond text when present, then ab15codigo, the padded number and the id.
        TreeSet chaves = new TreeSet<>();
        chaves.addAll(mmValores.keySet());

        Iterator iter = chaves.iterator();
        int i = 0;

        while (iter.hasNext())
        {
            if (isCancelado())
                throw new ThreadCanceladaException();

            Object o = iter.next();

            // addRow appends an empty row, so size minus one is the index of the row now being
            // filled.
            mmLinhas.addRow();
            int linha = mmLinhas.size() - 1;

            // Each column is copied from the accumulator using the getter that matches its type.
            mmLinhas.setValueAt(mmValores.getValorString(o,"ab19codigo"),linha,"ab19codigo");
            mmLinhas.setValueAt(mmValores.getValorString(o,"ab19descr"),linha,"ab19descr");
            mmLinhas.setValueAt(mmValores.getValorString(o,"ab15codigo"),linha,"ab15codigo");
            mmLinhas.setValueAt(mmValores.getValorInteger(o,"ea01num"),linha,"ea01num");
            mmLinhas.setValueAt(mmValores.getValorDate(o,"ea01dtemis"),linha,"ea01dtemis");
            mmLinhas.setValueAt(mmValores.getValorDate(o,"ea01dtes"),linha,"ea01dtes");
            mmLinhas.setValueAt(mmValores.getValorString(o,"ab80codigo"),linha,"ab80codigo");
            mmLinhas.setValueAt(mmValores.getValorString(o,"aa80na"),linha,"aa80na");
            mmLinhas.setValueAt(mmValores.getValorString(o,"pis.ab19codigo"),linha,"pis.ab19codigo");
            mmLinhas.setValueAt(mmValores.getValorString(o,"cof.ab19codigo"),linha,"cof.ab19codigo");
            mmLinhas.setValueAt(mmValores.getValorDecimal(o,"valor1"),linha,"valor1");
            mmLinhas.setValueAt(mmValores.getValorDecimal(o,"valor2"),linha,"valor2");
            mmLinhas.setValueAt(mmValores.getValorDecimal(o,"valor3"),linha,"valor3");
            mmLinhas.setValueAt(mmValores.getValorDecimal(o,"valor4"),linha,"valor4");
            mmLinhas.setValueAt(mmValores.getValorDecimal(o,"valor5"),linha,"valor5");
            mmLinhas.setValueAt(mmValores.getValorDecimal(o,"valor6"),linha,"valor6");
        }

        // The sorted rows are wrapped in a MultiMapDataSet and fill SRF8110R1 through
        // MultitecDataSource, together with the caller's parameters and the thread controller.
        MultiMapDataSet ds = new MultiMapDataSet(mmLinhas);

        return ReportUtils.fillReport(ReportUtils.getReport("SRF8110R1.jasper"),
                                      parametros, 
                                      new MultitecDataSource(ds,
                                                             getControleThread()));
    }
}
