/*
 * Builds the cost-composition report for a set of items. One query gives the item rows. For each
 * row the code prices components, activities and resources, derives indirect cost, taxes, margin
 * and a suggested price, and writes them into extra columns. While it walks the rows, Ab76BO's
 * explosion fills three shared collections (components, activities and resources) that carry the
 * item's ab76id. After the loop these become sub-datasets linked to the main rows by ab76id, plus
 * an optional set of per-type totals. The template is then loaded, optionally set to break pages
 * per item, and filled. Each loop checks the cancel flag and throws ThreadCanceladaException when
 * it is set.
 */
package sam.business.cgs;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab7611DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab01;

/**
 * Report process that uses the progress message, cancel flag and thread control inherited from
 * ProcessoMultitec.
 */
public class CGS1012BO extends ProcessoMultitec {
    /**
     * DAO for composition headers, taken from the shared factory when the object is built.
     */
    private Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();

    /**
     * Used only to read the item-type code table when grouping by type.
     */
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

    /**
     * Prices a composition's components and its process for a given item and formula.
     */
    private Ab7611DAO ab7611Dao = RootDAO.factory.getAb7611DAO();

    /**
     * Returns the filled report. qtde is the quantity every composition is priced and exploded
     * for. tabela and padroes drive component prices. tipoCusto chooses which hourly rate column
     * (cpadrao, csac or coper, ignoring case) prices activities and resources. agrupaTipo adds the
     * per-type totals, and quebraItem starts a new page for each item group.
     */
    public JasperPrint getDadosRelatorio(int ab76tipo, ParametrosWhere where, List<Integer> lstItens, Integer itemIni,
            Integer itemFim, Decimal qtde, boolean somenteVigentes, boolean itensUltimoNivel, Date dtVigenciaIni,
            Date dtVigenciaFim, boolean padroes, boolean exibeCompProcessos, String tabela, String tipoCusto,
            boolean quebraItem, boolean agrupaTipo, Map<String, Object> parametros, boolean blnRetOrigem,
            Date ab76dtentrada) throws Exception, ThreadCanceladaException {

        Ab76BO ab76Bo = ProcessoMultitec.factory.getAb76BO();

        super.setMensagem("Compondo dados do relatório");

        Query queryTipos = null;
        // Stays null unless type rows are found. The description lookup further down checks for
        // null.
        Map tipos = null;
        // Starts as an empty map rather than null, so the per-type lookup further down still works
        // when no type rows are loaded.
        Map tipos_ = new HashMap();

        if (agrupaTipo) {
            // Reads the code-table rows whose key lies between the two bounds. The last two
            // characters of each key are the type number.
            List lstTipos = ab01Dao.findBetweenCcp("AB50TIPO00", "AB50TIPO99", "AB50");
            if (lstTipos != null && lstTipos.size() > 0) {
                tipos = new HashMap();
                tipos_ = new HashMap();
                for (Iterator it_ = lstTipos.iterator(); it_.hasNext();) {
                    Ab01 ab01 = (Ab01) it_.next();
                    // Characters 8 and 9 of the key are its two-digit suffix, so a key AB50TIPO07
                    // maps type 7 to that row's content. tipos maps number to text and tipos_ maps
                    // text back to number.
                    tipos.put(new Integer(ab01.getAb01ccp().substring(8, 10)), ab01.getAb01conteudo());
                    tipos_.put(ab01.getAb01conteudo(), new Integer(ab01.getAb01ccp().substring(8, 10)));
                }
            }
        }

        // These filters choose which compositions become the report's main rows. The vigency dates
        // and flags are used only by this query.
        Query query = ab76Dao.getComposicaoByItemBetweenIniFin(ab76tipo, where, lstItens, itemIni, itemFim,
                somenteVigentes, itensUltimoNivel, dtVigenciaIni, dtVigenciaFim);

        EditableDataSet itensComposicao = new EditableDataSet(query);

        // Extra columns must be declared before any addValorColunaExtra call for them.
        itensComposicao.adicionaColuna("totalQtde");
        itensComposicao.adicionaColuna("custoProcesso");
        itensComposicao.adicionaColuna("custoComp");
        itensComposicao.adicionaColuna("custoAtiv");
        itensComposicao.adicionaColuna("custoRec");
        itensComposicao.adicionaColuna("custoIndireto");
        itensComposicao.adicionaColuna("custoImposto");
        itensComposicao.adicionaColuna("custoMargem");
        itensComposicao.adicionaColuna("custoOper");
        itensComposicao.adicionaColuna("custoTotal");
        itensComposicao.adicionaColuna("precoSugerido");

        // Filled by the explosion calls below, with component lines of all items together. Its
        // ab76id column links each row back to its item.
        MultiMap composicao = new MultiMap(
                "ab76id, ab7611id, ab76formula, processo, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab50tipo, ab50leadtime, "
                        + "ab7611formula, ab7611perda, ab7611qt, unitario, total, nivel, percentual, percentualValor, exibeProcesso, ab7611procedim");

        // Activity lines filled by the explosion, addressed by key. The keys are read back in
        // sorted order further down.
        MultiKeyMap ativs = new MultiKeyMap(
                "ab76id, ab71codigo, ab71descr, ab731seq, ab731tempo, ab731setup, ab731func, ab731seqant, ab731multiplicador, "
                        + "ab731incremento, ab73codigo, ab73descr, ab71cpadrao, ab71coper, ab71csac, qtde");

        // Resource lines filled the same way, with the resource-side columns.
        MultiKeyMap recs = new MultiKeyMap(
                "ab76id, ab25codigo, ab25nome, ab73codigo, ab73descr, ab732seq, ab732tempo, ab732setup, ab732seqant, ab732incremento, "
                        + "ab732multiplicador, ab72cpadrao, ab72coper, ab72csac, qtde");

        String cd_prod = "";
        // Row index for addValorColunaExtra. It advances once per iterated row, at the end of the
        // loop body, so the extra values land on the row being read.
        int pos = 0;

        DataSetIterator it = new DataSetIterator(itensComposicao);

        while (it.next()) {
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // A new set for each item, handed to that item's explosion only.
            Set mprima = new HashSet();

            super.setMensagem("Compondo custos do item: " + it.getString("ab50codigo") + " - " + it.getString("aa50na"));
            // Priced for qtde. The process costs and the explosion use the same qtde, so every
            // figure on a row refers to one quantity.
            Decimal vlrCustoCompon = ab7611Dao.findPrecoDaComposicao(it.getLong("ab50id"), it
                    .getInteger("ab76formula"), tabela, qtde, padroes, blnRetOrigem, ab76dtentrada);
            itensComposicao.addValorColunaExtra(pos, "custoComp", vlrCustoCompon);

            // The last argument 0 gives the value stored as activity cost, and 1 below gives the
            // resource cost.
            Decimal vlrCustoAtiv = ab7611Dao.findPrecoDoProcesso(it.getLong("ab50id"), it
                    .getInteger("ab76formula"), tipoCusto, qtde, 0);
            itensComposicao.addValorColunaExtra(pos, "custoAtiv", vlrCustoAtiv);

            Decimal vlrCustoRec = ab7611Dao.findPrecoDoProcesso(it.getLong("ab50id"), it
                    .getInteger("ab76formula"), tipoCusto, qtde, 1);
            itensComposicao.addValorColunaExtra(pos, "custoRec", vlrCustoRec);

            Decimal ab50tximpostos = it.getDecimal("ab50tximpostos");
            Decimal ab50txmargem = it.getDecimal("ab50txmargem");

            // Combines the three costs with the item's indirect, margin and tax rates. Every
            // switch is passed as true. Only row 0 of the result is read below.
            MultiMap mmResp = ab76Bo.calcularCustos(vlrCustoCompon, vlrCustoAtiv, vlrCustoRec, true, it
                    .getDecimal("ab50txindireto"), ab50txmargem, ab50tximpostos, true, true, true);

            itensComposicao.addValorColunaExtra(pos, "custoProcesso", mmResp.getValueAt(0, "custoProcesso"));
            itensComposicao.addValorColunaExtra(pos, "custoOper", mmResp.getValueAt(0, "custoOperacional"));
            itensComposicao.addValorColunaExtra(pos, "custoIndireto", mmResp.getValueAt(0, "custoIndireto"));
            itensComposicao.addValorColunaExtra(pos, "custoTotal", mmResp.getValueAt(0, "subCustoTotal"));
            itensComposicao.addValorColunaExtra(pos, "custoImposto", mmResp.getValueAt(0, "impostos"));
            itensComposicao.addValorColunaExtra(pos, "custoMargem", mmResp.getValueAt(0, "margemLucro"));
            itensComposicao.addValorColunaExtra(pos, "precoSugerido", mmResp.getValueAt(0, "precoVenda"));

            super.setMensagem("Compondo dados dos componentes do item: " + it.getString("ab50codigo") + " - "
                    + it.getString("aa50na"));

            // Passed to the explosion so each row it adds carries this item's ab76id.
            Long ab76id = it.getLong("ab76id");

            // Adds to composicao, ativs and recs instead of replacing them, so after the loop they
            // hold the lines of all items. The depth starts at 0.
            ab76Bo.explodirComposicaoPorQuantidade(composicao, it.getLong("ab50id"), it
                    .getInteger("ab76formula"), qtde, 0, padroes, exibeCompProcessos, ab76id, tabela, tipos, mprima,
                    ativs, recs, null, blnRetOrigem, ab76dtentrada);

            pos++;

        }

        // Attached after the loop so the sub-dataset holds every item's rows. Both link columns
        // are ab76id.
        itensComposicao.addSubDataSet(new MultiMapDataSet(composicao), "cgs1012l1r1s1DS", "ab76id", "ab76id");

        super.setMensagem("Compondo dados das atividades dos itens");

        // A TreeSet orders keys by their natural ordering, so the activity rows come out sorted by
        // key rather than in insertion order.
        TreeSet chaves = new TreeSet();
        chaves.addAll(ativs.keySet());

        MultiMap atividades = new MultiMap(
                "ab76id, ab71codigo, ab71descr, ab731seq, ab731setup, ab731func, ab731seqant, ab73codigo, ab73descr, unitario, segundos, total");

        Decimal unitario = new Decimal(0);
        Decimal total = new Decimal(0);

        Integer segundos = 0;

        int posAtiv = 0;

        for (Iterator ativ = chaves.iterator(); ativ.hasNext();) {
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }

            Object chave = ativ.next();

            atividades.addRow();
            atividades.setValueAt(ativs.getValorLong(chave, "ab76id"), posAtiv, "ab76id");
            atividades.setValueAt(ativs.getValorString(chave, "ab71codigo"), posAtiv, "ab71codigo");
            atividades.setValueAt(ativs.getValorString(chave, "ab71descr"), posAtiv, "ab71descr");
            atividades.setValueAt(ativs.getValorInteger(chave, "ab731seq"), posAtiv, "ab731seq");
            atividades.setValueAt(ativs.getValorInteger(chave, "ab731setup"), posAtiv, "ab731setup");
            atividades.setValueAt(ativs.getValorInteger(chave, "ab731func"), posAtiv, "ab731func");
            atividades.setValueAt(ativs.getValorInteger(chave, "ab731seqant"), posAtiv, "ab731seqant");
            atividades.setValueAt(ativs.getValorString(chave, "ab73codigo"), posAtiv, "ab73codigo");
            atividades.setValueAt(ativs.getValorString(chave, "ab73descr"), posAtiv, "ab73descr");

            Decimal precoHora;
            // A tipoCusto that matches none of the three names falls back to zero, which makes
            // unitario and total zero for every activity.
            if (tipoCusto.equalsIgnoreCase("cpadrao"))
                precoHora = ativs.getValorDecimal(chave, "ab71cpadrao");
            else if (tipoCusto.equalsIgnoreCase("csac"))
                precoHora = ativs.getValorDecimal(chave, "ab71csac");
            else if (tipoCusto.equalsIgnoreCase("coper"))
                precoHora = ativs.getValorDecimal(chave, "ab71coper");
            else
                precoHora = new Decimal(0);

            // Turns an hourly rate into a per-second rate. The first division keeps 34 places so
            // rounding happens only once, to 6 places. For example, 36.00 per hour gives 0.6 per
            // minute, then 0.010000 per second.
            unitario = precoHora.divide(new Decimal(60), Scale.ROUND_34);

            unitario = unitario.divide(new Decimal(60), Scale.ROUND_6);

            atividades.setValueAt(unitario, posAtiv, "unitario");

            Integer tempo = ativs.getValorInteger(chave, "ab731tempo");
            Integer setup = ativs.getValorInteger(chave, "ab731setup");
            Decimal mult = ativs.getValorDecimal(chave, "ab731multiplicador");
            Integer incr = ativs.getValorInteger(chave, "ab731incremento");
            Decimal qtde_ = ativs.getValorDecimal(chave, "qtde");

            // Computes the activity's seconds from its base time, multiplier, the quantity carried
            // with the activity and its increment.
            segundos = ab76Bo.obterSegundosCalculado(tempo, mult, qtde_, incr);

            atividades.setValueAt(segundos, posAtiv, "segundos");

            // Setup seconds are added to the computed seconds before pricing. For example,
            // 0.010000 per second with 120 computed seconds and 30 setup seconds gives 1.50.
            total = unitario.multiply(segundos.intValue() + setup.intValue());

            atividades.setValueAt(total, posAtiv, "total");

            posAtiv++;

        }

        itensComposicao.addSubDataSet(new MultiMapDataSet(atividades), "cgs1012l1r1s2DS", "ab76id", "ab76id");

        super.setMensagem("Compondo dados dos recursos dos itens");

        // Reuses the sorted set for the resource keys. Clearing it first drops the activity keys.
        chaves.clear();
        chaves.addAll(recs.keySet());

        MultiMap recursos = new MultiMap(
                "ab76id, ab25codigo, ab25nome, ab73codigo, ab73descr, ab732setup, segundos, unitario, total");

        // Reset before the resource loop, although each iteration overwrites them anyway.
        unitario = new Decimal(0);
        total = new Decimal(0);
        segundos = 0;

        int posRec = 0;

        for (Iterator rec = chaves.iterator(); rec.hasNext();) {
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }

            Object chave = rec.next();

            recursos.addRow();
            recursos.setValueAt(recs.getValorLong(chave, "ab76id"), posRec, "ab76id");
            recursos.setValueAt(recs.getValorString(chave, "ab25codigo"), posRec, "ab25codigo");
            recursos.setValueAt(recs.getValorString(chave, "ab25nome"), posRec, "ab25nome");
            recursos.setValueAt(recs.getValorString(chave, "ab73codigo"), posRec, "ab73codigo");
            recursos.setValueAt(recs.getValorString(chave, "ab73descr"), posRec, "ab73descr");
            recursos.setValueAt(recs.getValorInteger(chave, "ab732setup"), posRec, "ab732setup");

            Decimal precoHora;
            if (tipoCusto.equalsIgnoreCase("cpadrao"))
                precoHora = recs.getValorDecimal(chave, "ab72cpadrao");
            else if (tipoCusto.equalsIgnoreCase("csac"))
                precoHora = recs.getValorDecimal(chave, "ab72csac");
            else if (tipoCusto.equalsIgnoreCase("coper"))
                precoHora = recs.getValorDecimal(chave, "ab72coper");
            else
                precoHora = new Decimal(0);

            // Same per-second conversion as for activities, using the resource rate columns.
            unitario = precoHora.divide(new Decimal(60), Scale.ROUND_34);

            unitario = unitario.divide(new Decimal(60), Scale.ROUND_6);

            recursos.setValueAt(unitario, posRec, "unitario");

            Integer tempo = recs.getValorInteger(chave, "ab732tempo");
            Integer setup = recs.getValorInteger(chave, "ab732setup");
            Decimal mult = recs.getValorDecimal(chave, "ab732multiplicador");
            Integer incr = recs.getValorInteger(chave, "ab732incremento");
            Decimal qtde_ = recs.getValorDecimal(chave, "qtde");

            segundos = ab76Bo.obterSegundosCalculado(tempo, mult, qtde_, incr);

            recursos.setValueAt(segundos, posRec, "segundos");

            // Setup seconds are added here too, as for activities.
            total = unitario.multiply(segundos.intValue() + setup.intValue());

            recursos.setValueAt(total, posRec, "total");

            posRec++;

        }

        itensComposicao.addSubDataSet(new MultiMapDataSet(recursos), "cgs1012l1r1s3DS", "ab76id", "ab76id");

        // Always created and attached, so the fourth sub-dataset exists even when grouping is off
        // and it has no rows.
        MultiMap mmTipos = new MultiMap("ab76id, tipo, descricao, valor");

        // tipos_ is only filled when lstTipos is non-empty. If no type rows exist while agrupaTipo
        // is set, tipos_ stays empty and the lookup below gives a null type.
        if (agrupaTipo) {
            if (composicao != null && composicao.size() > 0) {
                MultiKeyMap mkmTipos = new MultiKeyMap("ab76id, tipo, valor");

                Long ab76id_ = null;

                Integer tipo = null;
                Decimal valor = null;

                String chaveTipos = null;

                for (int I = 0; I < composicao.size(); I++) {
                    ab76id_ = composicao.getValorLong(I, "ab76id");
                    // The row's ab50tipo value is the key into the reverse map. With no matching
                    // entry, tipo is null and the row is grouped under a null type.
                    tipo = (Integer) tipos_.get(composicao.getValorString(I, "ab50tipo"));
                    valor = composicao.getValorDecimal(I, "total");

                    // One key per item and type, such as "15 7" for item 15 and type 7.
                    chaveTipos = ab76id_ + " " + tipo;

                    if (!mkmTipos.containsKey(chaveTipos)) {
                        mkmTipos.put(chaveTipos, "ab76id", ab76id_);
                        mkmTipos.put(chaveTipos, "tipo", tipo);
                        mkmTipos.put(chaveTipos, "valor", valor);
                    } else {
                        // Repeated item and type pairs add up. For example, totals 10 and 5 under
                        // key "15 7" give a valor of 15.
                        mkmTipos.put(chaveTipos, "valor", mkmTipos.getValorDecimal(chaveTipos, "valor").sum(valor));
                    }
                }

                if (mkmTipos != null && mkmTipos.size() > 0) {
                    TreeSet chTipos = new TreeSet();
                    // The keys sort as text, so "10 3" comes before "9 1".
                    chTipos.addAll(mkmTipos.keySet());

                    int ind = 0;

                    for (Iterator it_ = chTipos.iterator(); it_.hasNext();) {
                        Object obj = it_.next();

                        ab76id_ = mkmTipos.getValorLong(obj, "ab76id");
                        tipo = mkmTipos.getValorInteger(obj, "tipo");
                        valor = mkmTipos.getValorDecimal(obj, "valor");

                        mmTipos.addRow();

                        mmTipos.setValueAt(ab76id_, ind, "ab76id");
                        mmTipos.setValueAt(tipo, ind, "tipo");
                        // Without loaded type rows, tipos is null and the description is set to
                        // null.
                        mmTipos.setValueAt(tipos == null ? null : tipos.get(tipo), ind, "descricao");
                        mmTipos.setValueAt(valor, ind, "valor");

                        ind++;
                    }
                }
            }
        }

        itensComposicao.addSubDataSet(new MultiMapDataSet(mmTipos), "cgs1012l1r1s4DS", "ab76id", "ab76id");

        JasperReport report = ReportUtils.getReport("CGS1012L1R1.jasper");

        // Only the group named ab50Item (compared ignoring case) is set to start a new page. Other
        // groups keep their settings.
        if (quebraItem) {
            if (report.getGroups() != null && report.getGroups().length >= 0) {
                for (int i = 0; i < report.getGroups().length; i++) {
                    if (this.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    if (report.getGroups()[i].getName().equalsIgnoreCase("ab50Item")) {
                        report.getGroups()[i].setStartNewPage(true);
                    }
                }
            }
        }

        // The data source walks itensComposicao together with the four sub-datasets attached
        // above, and is given this process's thread control.
        return ReportUtils.fillReport(report, parametros, new MultitecDataSource(itensComposicao, this
                .getControleThread()));
    }

}
