/*
 * Builds the SRF8104R1 report grouped by representative. Each fetched document yields one row per
 * enabled representative slot, but only when that slot's id is among the representatives selected
 * by whereRep. Each row's values are reduced by document-level returns when the desconta flags ask
 * for it. Rows are collected in a map keyed by representative code, document type, zero-padded
 * number and id, then copied in sorted key order into the MultiMap behind the main dataset.
 * Fulfilled orders and, when requested, item lines with item-level returns are linked as
 * subdatasets by document id, and a page break per representative can be switched on before
 * filling.
 */
package sam.business.srf;

import java.text.NumberFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SRF8104BO extends ProcessoMultitec {

    /**
     * Supplies the ids of the representatives that match whereRep; each document's representative
     * slots are checked against them.
     */
    private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

    /**
     * Makes up to five passes per document row, one per representative slot, and each pass does
     * its own returned-values lookup; included items add one lookup each. Cancellation seen in any
     * of the loops aborts with ThreadCanceladaException.
     */
    public JasperPrint getDadosRelatorio(int operacao,
                                         int tipoDocumento,
                                         ParametrosWhere whereTipo,
                                         ParametrosWhere whereNumero,
                                         Integer numeroInicial,
                                         Integer numeroFinal,
                                         Date dataEmisInicial,
                                         Date dataEmisFinal,
                                         ParametrosWhere whereEntidade, ParametrosWhere whereFiltro3,
                                         String filtro1,
                                         String filtro2,
                                         String filtro3,
                                         String dataDevInicial,
                                         String dataDevFinal,
                                         String filtroDev,
                                         boolean descontaValor1,
                                         boolean descontaValor2,
                                         boolean descontaValor3, ParametrosWhere whereRep, ParametrosWhere whereFiltro5,
                                         ParametrosWhere whereFiltro6, ParametrosWhere whereFiltro7, ParametrosWhere whereFiltro8,
                                         ParametrosWhere whereFiltro9, boolean incluiRep1, boolean incluiRep2, boolean incluiRep3,
                                         boolean incluiRep4, boolean incluiRep5, ParametrosWhere whereFiltro10,
                                         String filtroItem1, String filtroItem2, String filtroItem3,
                                         boolean incluiItens, boolean quebraRepresentante,
                                         Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados do relatório.");

        // Used only to build map keys: at least nine digits and no grouping, so document numbers
        // compare correctly as strings. Example: 42 becomes 000000042 and 1000 becomes 000001000,
        // which also sorts after it as text.
        NumberFormat integerInstance = NumberFormat.getIntegerInstance();
        integerInstance.setMinimumIntegerDigits(9);
        integerInstance.setGroupingUsed(false);

        // Working map with one entry per key. The column list names the fields each entry can hold
        // and matches the MultiMap built later.
        MultiKeyMap mapa = new MultiKeyMap("repCod, repNa, ea01id, ab15codigo, ea01num, ea01dtemis, ea01dtes, ea01cfop, ab80codigo, aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, txComis, valor1, valor2, valor3");

        /**
         * Objetos utilizados
         */
        Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

        //Setamos um array para controlar Representantes
        boolean[] flagsRepresentante = {incluiRep1, incluiRep2, incluiRep3, incluiRep4, incluiRep5};

        /**
         * Coloca em um set únicas instâncias dos ids para busca nas sub-datasets de pedidos atendidos de documentos
         */
        Set idsDocumentos = new HashSet();

        //buscar dados dos representantes
        List idsRepresentantes = ab80Dao.findIdsRepresentantes(whereRep);
        // The slot flags go to the query and are checked again below. The item filters are not
        // used here, only later for the item subdataset.
        ListResultSet docs = ea01Dao.findDocByOperTipoNumEmisDtESRepresentantes(operacao, tipoDocumento, whereTipo, numeroInicial, numeroFinal, dataEmisInicial, dataEmisFinal, whereEntidade, whereFiltro3, whereNumero, filtro1, filtro2, filtro3, null, null, null, whereFiltro5, whereFiltro6, whereFiltro7, whereFiltro8, whereFiltro9, incluiRep1, incluiRep2, incluiRep3, incluiRep4, incluiRep5, whereFiltro10);

        //Saborear linhas para montar dataset
        for (int ind = 0; ind < docs.size(); ind++) {
            //verifica se tarefa já foi cancelada
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            //Verificando veracidade do código (não deveria ter null)
            for (int indiceRep = 0; indiceRep < 5; indiceRep++) {
                //verifica se tarefa já foi cancelada
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // Slot index 0 to 4 maps to incluiRep1 to incluiRep5 through flagsRepresentante.
                // It also picks the columns ending in the same digit, such as ea01rep0, rep0codigo
                // and ea01txcomis0.
                if (flagsRepresentante[indiceRep]) {
                    // A slot counts only when it holds an id and that id is among the selected
                    // representatives. A document with two such slots yields two rows, one per
                    // representative.
                    if (docs.getLong(ind, "ea01rep" + indiceRep) != null && idsRepresentantes.contains(docs.getLong(ind, "ea01rep" + indiceRep))) {
                        // Key order is representative code, document type, padded number, then
                        // document id. Example: representative R1, type A1, number 42 and id 7
                        // give R1/A1/000000042/7, so sorted keys group rows by representative and
                        // then order their documents.
                        String chaveMapa = "" + docs.getString(ind, "rep" + indiceRep + "codigo") + "/" + docs.getString(ind, "ab15codigo") + "/" + integerInstance.format(docs.getInteger(ind, "ea01num")) + "/" + docs.getLong(ind, "ea01id");
                        // Each document id is kept once, however many representatives it appears
                        // under.
                        idsDocumentos.add(docs.getLong(ind, "ea01id"));
                        //compõe array de valores, subtraindo valores devolvidos
                        Decimal valor1 = docs.getDecimal(ind, "valor1");
                        Decimal valor2 = docs.getDecimal(ind, "valor2");
                        Decimal valor3 = docs.getDecimal(ind, "valor3");

                        // Returns are summed per document here, so every representative row of the
                        // same document gets the same reduction.
                        ListResultSet devolvidos = ea019DAO.findSomaValoresItensDevolvidosByDocumento(docs.getLong(ind, "ea01id"), dataDevInicial, dataDevFinal, filtroDev);

                        //faz contas e monta array de valores
                        if (devolvidos != null && devolvidos.size() > 0) {
                            // Only the first lookup row is read; with no row, the values stay
                            // unchanged. Example: 500.00 with 80.00 returned and descontaValor2
                            // set leaves valor2 at 420.00.
                            Decimal devolvido1 = devolvidos.getDecimal(0, "valor1");
                            Decimal devolvido2 = devolvidos.getDecimal(0, "valor2");
                            Decimal devolvido3 = devolvidos.getDecimal(0, "valor3");
                            if (descontaValor1) {
                                valor1 = valor1.subtract(devolvido1);
                            }
                            if (descontaValor2) {
                                valor2 = valor2.subtract(devolvido2);
                            }
                            if (descontaValor3) {
                                valor3 = valor3.subtract(devolvido3);
                            }
                        }

                        //Soma valores
                        Decimal valor1MEMO = valor1.sum(mapa.getValorDecimal(chaveMapa, "valor1"));
                        Decimal valor2MEMO = valor2.sum(mapa.getValorDecimal(chaveMapa, "valor2"));
                        Decimal valor3MEMO = valor3.sum(mapa.getValorDecimal(chaveMapa, "valor3"));

                        // Insere dados no map
                        mapa.put(chaveMapa, "repCod", docs.getString(ind, "rep" + indiceRep + "codigo"));
                        mapa.put(chaveMapa, "repNa", docs.getString(ind, "rep" + indiceRep + "na"));
                        mapa.put(chaveMapa, "ea01id", docs.getLong(ind, "ea01id"));
                        mapa.put(chaveMapa, "ab15codigo", docs.getString(ind, "ab15codigo"));
                        mapa.put(chaveMapa, "ea01num", docs.getInteger(ind, "ea01num"));
                        mapa.put(chaveMapa, "ea01dtemis", docs.getDate(ind, "ea01dtemis"));
                        mapa.put(chaveMapa, "ea01dtes", docs.getDate(ind, "ea01dtes"));
                        mapa.put(chaveMapa, "ea01cfop", docs.getString(ind, "ea01cfop"));
                        mapa.put(chaveMapa, "ab80codigo", docs.getString(ind, "ab80codigo"));
                        mapa.put(chaveMapa, "aa80na", docs.getString(ind, "aa80na"));
                        mapa.put(chaveMapa, "ab31codigo", docs.getString(ind, "ab31codigo"));
                        mapa.put(chaveMapa, "ab31nome", docs.getString(ind, "ab31nome"));
                        mapa.put(chaveMapa, "ab60codigo", docs.getString(ind, "ab60codigo"));
                        mapa.put(chaveMapa, "ab60descr", docs.getString(ind, "ab60descr"));
                        // The commission rate comes from the slot's own column, so each
                        // representative row of a document carries that representative's rate.
                        mapa.put(chaveMapa, "txComis", docs.getDecimal(ind, "ea01txcomis" + indiceRep));
                        // Totals are rounded to two decimals when stored.
                        mapa.put(chaveMapa, "valor1", valor1MEMO.round(2));
                        mapa.put(chaveMapa, "valor2", valor2MEMO.round(2));
                        mapa.put(chaveMapa, "valor3", valor3MEMO.round(2));
                    }
                }
            }
        }

        // Row-based copy of the map in its final order, using the same column names.
        MultiMap linhas = new MultiMap("repCod, repNa, ea01id, ab15codigo, ea01num, ea01dtemis, ea01dtes, ea01cfop, ab80codigo, aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, txComis, valor1, valor2, valor3");
        super.setMensagem("Ordenando dados do relatório");

        //Colocar em ordem
        TreeSet ordenadas = new TreeSet();
        // The TreeSet orders the string keys naturally. With the padded number, this yields
        // representative, type and number order.
        ordenadas.addAll(mapa.keySet());
        int indiceL = 0;
        //Popular Mmap
        for (Object chave : ordenadas) {
            //verifica se tarefa já foi cancelada
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }
            // Rows are appended in sorted key order, so the dataset order is the key order. Each
            // setValueAt below targets the row just appended.
            linhas.addRow();
            indiceL = linhas.size() - 1;
            linhas.setValueAt(mapa.getValorString(chave, "repCod"), indiceL, "repCod");
            linhas.setValueAt(mapa.getValorString(chave, "repNa"), indiceL, "repNa");
            linhas.setValueAt(mapa.getValorLong(chave, "ea01id"), indiceL, "ea01id");
            linhas.setValueAt(mapa.getValorString(chave, "ab15codigo"), indiceL, "ab15codigo");
            linhas.setValueAt(mapa.getValorInteger(chave, "ea01num"), indiceL, "ea01num");
            linhas.setValueAt(mapa.getValorDate(chave, "ea01dtemis"), indiceL, "ea01dtemis");
            linhas.setValueAt(mapa.getValorDate(chave, "ea01dtes"), indiceL, "ea01dtes");
            linhas.setValueAt(mapa.getValorString(chave, "ea01cfop"), indiceL, "ea01cfop");
            linhas.setValueAt(mapa.getValorString(chave, "ab80codigo"), indiceL, "ab80codigo");
            linhas.setValueAt(mapa.getValorString(chave, "aa80na"), indiceL, "aa80na");
            linhas.setValueAt(mapa.getValorString(chave, "ab31codigo"), indiceL, "ab31codigo");
            linhas.setValueAt(mapa.getValorString(chave, "ab31nome"), indiceL, "ab31nome");
            linhas.setValueAt(mapa.getValorString(chave, "ab60codigo"), indiceL, "ab60codigo");
            linhas.setValueAt(mapa.getValorString(chave, "ab60descr"), indiceL, "ab60descr");
            // The values come out already rounded as stored; the rate is copied as read.
            linhas.setValueAt(mapa.getValorDecimal(chave, "valor1"), indiceL, "valor1");
            linhas.setValueAt(mapa.getValorDecimal(chave, "valor2"), indiceL, "valor2");
            linhas.setValueAt(mapa.getValorDecimal(chave, "valor3"), indiceL, "valor3");
            linhas.setValueAt(mapa.getValorDecimal(chave, "txComis"), indiceL, "txComis");
        }
        //Converter em dataset
        MultiMapDataSet dataSet = new MultiMapDataSet(linhas);

        //adiciona subdataset de pedidos atendidos
        if (idsDocumentos != null && idsDocumentos.size() > 0) {
            // Fulfilled-orders subdataset, added only when at least one document produced a row.
            // It links ea018doca to each row's ea01id under srf8104r1s1DS.
            Query pedidosAtendidosDosDocumentos = RootDAO.factory.getEa018DAO().getPedidosAtendidosDosDocumentos(idsDocumentos);
            dataSet.addSubDataSet(new SQLDataSet(pedidosAtendidosDosDocumentos), "srf8104r1s1DS", "ea01id", "ea018doca");
        }

        // The item subdataset is attached whenever a document produced a row, even with
        // incluiItens off; in that case it stays empty.
        if (idsDocumentos != null && idsDocumentos.size() > 0) {
            //Montar arrayset dos itens
            MultiMap itens = new MultiMap("ea011doc, ab50mps, ab50codigo, aa50descr, valor1, valor2, valor3");
            //Setar o indice em zero
            int indiceItem = 0;
            if (incluiItens) {
                /**
                 * Itens dos documentos
                 */
                ListResultSet itensDocs = RootDAO.factory.getEa011DAO().findItensDosDocumentos(idsDocumentos, filtroItem1, filtroItem2, filtroItem3);
                // One item row is built per result row of the item query, which receives the
                // document ids and the three item filters.
                for (int indiceDoc = 0; indiceDoc < itensDocs.size(); indiceDoc++) {
                    //compõe array de valores, subtraindo valores devolvidos
                    Decimal valor1 = itensDocs.getDecimal(indiceDoc, "valor1");
                    Decimal valor2 = itensDocs.getDecimal(indiceDoc, "valor2");
                    Decimal valor3 = itensDocs.getDecimal(indiceDoc, "valor3");

                    /**
                     * Itens devolvidos de acordo com o ea011id
                     */
                    ListResultSet devol = ea019DAO.findSomaValoresItensDevolvidosByItemDocumento(itensDocs.getLong(indiceDoc, "ea011id"), dataDevInicial, dataDevFinal, filtroDev);

                    //faz contas e monta array de valores
                    if (devol != null && devol.size() > 0) {
                        // Item-level returns: the lookup is by item id, and only its first row is
                        // read. Example: item value 60.00 with 15.00 returned and descontaValor3
                        // set gives 45.00. Item values are not rounded.
                        Decimal devolvido1 = devol.getDecimal(0, "valor1");
                        Decimal devolvido2 = devol.getDecimal(0, "valor2");
                        Decimal devolvido3 = devol.getDecimal(0, "valor3");
                        if (descontaValor1) {
                            valor1 = valor1.subtract(devolvido1);
                        }
                        if (descontaValor2) {
                            valor2 = valor2.subtract(devolvido2);
                        }
                        if (descontaValor3) {
                            valor3 = valor3.subtract(devolvido3);
                        }
                    }
                    //Inserir item em Arrayset
                    itens.addRow();
                    // indiceItem starts at zero and grows with indiceDoc. It therefore both reads
                    // the current result row and addresses the row just added to itens.
                    itens.setValueAt(itensDocs.getLong(indiceItem, "ea011doc"), indiceItem, "ea011doc");
                    // The mps code maps 0 to M, 1 to P and any other number to S.
                    itens.setValueAt((itensDocs.getInteger(indiceItem, "ab50mps").intValue() == 0 ? "M" : itensDocs.getInteger(indiceItem, "ab50mps").intValue() == 1 ? "P" : "S"), indiceItem, "ab50mps");
                    itens.setValueAt(itensDocs.getString(indiceItem, "ab50codigo"), indiceItem, "ab50codigo");
                    itens.setValueAt(itensDocs.getString(indiceItem, "aa50descr"), indiceItem, "aa50descr");
                    itens.setValueAt(valor1, indiceItem, "valor1");
                    itens.setValueAt(valor2, indiceItem, "valor2");
                    itens.setValueAt(valor3, indiceItem, "valor3");
                    //Incrementar item
                    indiceItem++;
                }
            }
            //adiciona subdataset dos itens
            dataSet.addSubDataSet(new MultiMapDataSet(itens), "srf8104r1s2DS", "ea01id", "ea011doc");
        }

        //Pegar relatório
        JasperReport report = ReportUtils.getReport("SRF8104R1.jasper");

        //Verificar se devemos adicionar quebra de representante
        if (quebraRepresentante && (report.getGroups() != null && report.getGroups().length >= 0)) {
            //inserir quebra de página por representante
            String nomeGrupo = "representante";
            // Loopar os Grupos do Relatório
            for (int i = 0; i < report.getGroups().length; i++) {
                //verifica se tarefa já foi cancelada
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                //Se for igual ao nome atual
                if (report.getGroups()[i].getName().equalsIgnoreCase(nomeGrupo)) {
                    // Any group named representante, compared without regard to case, gets a new
                    // page at each change of group value; other groups are left as they are.
                    report.getGroups()[i].setStartNewPage(true);
                }
            }

        }

        // The report object changed above is the one filled, with the sorted dataset and its
        // subdatasets.
        return ReportUtils.fillReport(report, parametrosRelatorio, new MultitecDataSource(dataSet, this.getControleThread()));
    }

}
