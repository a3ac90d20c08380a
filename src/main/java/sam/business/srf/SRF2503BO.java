/*
 * Recalculates stored documents in bulk: it loads the ids that match the caller's filters, then
 * rebuilds each chosen part of every document inside one database transaction. Those parts are
 * items and header totals, cost centres with their natures, instalments with their financial
 * documents, fiscal book, accounting entries, income tax and service book. Each flag passed in
 * switches one part on. Calculation is delegated to Ea01BO, and this class looks up existing child
 * rows by unique key so they are updated rather than duplicated. Each document is saved on its
 * own, but only one commit runs at the end, so any failure rolls back every document in the run.
 */
package sam.business.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.scv.Ea01BO;
import sam.business.sgt.Ed10BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da201DAO;
import sam.dao.srf.Ea0127DAO;
import sam.dao.srf.Ea013DAO;
import sam.dao.srf.Ea0151DAO;
import sam.dao.srf.Ea015DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea031DAO;
import sam.dao.srf.Ea03DAO;
import sam.dao.srf.Ea05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab02;
import cadastro.Ab041;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.sgt.Ed10;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0127;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;
import sam.vo.srf.Ea05;
import sam.vo.srf.Ea06;

/**
 * Long-running process whose cancellation flag and progress message come from ProcessoMultitec;
 * both are checked and updated throughout the loop below.
 */
public class SRF2503BO
    extends ProcessoMultitec
{
    /**
     * Runs the whole recalculation. It needs five CAS parameters that give field indexes, plus at
     * least one document matching the filter; if either is missing it throws ValidacaoException
     * before anything changes. The order of blocks per document matters: items are totalled before
     * cost centres and instalments read those totals. Any exception rolls back the whole run and,
     * once a document has been loaded, is thrown again with that document's number appended. The
     * session is closed on every path.
     */
    public void recalcularDocumentos(Long              tipo,
                                     ParametrosWhere   where,
                                     ParametrosWhere   wherePcd,
                                     Date              dtIni,
                                     Date              dtFim,
                                     ParametrosWhere   whereAdic,
                                     boolean           todasParcelas,
                                     boolean           todosLF,
                                     boolean           todasCC,
                                     boolean           todosItens,
                                     boolean           todasNaturezas,
                                     boolean           todosIR,
                                     boolean           todosLS,
                                     Ab041             formula)
        throws ThreadCanceladaException,
               Exception,
               ValidacaoException
    {
        // Kept outside the try so the catch and finally blocks can roll back and close the same
        // transaction.
        Transaction transaction = null;
        // Number of the document being processed. It is used only to enrich error messages, and
        // stays null until the first document is loaded, so early failures are rethrown unchanged.
        Integer     ea01num     = null;

        try
        {
            // Factory
            Ab01DAO   ab01DAO   = RootDAO.factory.getAb01DAO();
            Ea01DAO   ea01DAO   = RootDAO.factory.getEa01DAO();
            Ea0127DAO ea0127DAO = RootDAO.factory.getEa0127DAO();
            Ea013DAO  ea013DAO  = RootDAO.factory.getEa013DAO();
            Ea015DAO  ea015DAO  = RootDAO.factory.getEa015DAO();
            Ea0151DAO ea0151DAO = RootDAO.factory.getEa0151DAO();
            Ea03DAO   ea03DAO   = RootDAO.factory.getEa03DAO();
            Ea031DAO  ea031DAO  = RootDAO.factory.getEa031DAO();
            Ea05DAO   ea05DAO   = RootDAO.factory.getEa05DAO();
            Ab19DAO   ab19DAO   = RootDAO.factory.getAb19DAO();
            Ab20DAO   ab20DAO   = RootDAO.factory.getAb20DAO();
            Ab40DAO   ab40DAO   = RootDAO.factory.getAb40DAO();
            Ab21DAO   ab21DAO   = RootDAO.factory.getAb21DAO();
            Ab80DAO   ab80DAO   = RootDAO.factory.getAb80DAO();
            Da201DAO  da201DAO  = RootDAO.factory.getDa201DAO();
            Da022DAO  da022DAO  = RootDAO.factory.getDa022DAO();
            Ed10BO    ed10BO    = factory.getEd10BO();
            Ea01BO    ea01BO    = factory.getEa01BO();
            
            // Gives the helper BO this process's thread control so work it does can follow the
            // same cancellation state.
            ea01BO.setControleThread(getControleThread());

            // Transação
            transaction = super.openTransaction();
            // One transaction covers every document. Nothing is committed until all of them are
            // saved.
            transaction.beginTransaction();

            // Campo total geral - CAS
            Decimal campoTotalGeral = ab01DAO.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");

            // The total-general index is needed for both cost-centre composition and instalment
            // deliveries, so its absence aborts the run before any document is read.
            if (campoTotalGeral == null)
            {
                throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
            }

            // Campo ipi - CAS
            Decimal campoIpi = ab01DAO.findOneDecimalByCcp("CAMPOIPI", "CAS");

            // The IPI index feeds the first-instalment IPI value passed to parcelamento.
            if (campoIpi == null)
            {
                throw new ValidacaoException("Parâmetro CAMPOIPI - CAS não encontrado.");
            }

            // Campo icms st - CAS
            Decimal campoIcmsSt = ab01DAO.findOneDecimalByCcp("CAMPOICMSST", "CAS");

            // The ICMS ST index feeds the ICMS value passed to parcelamento.
            if (campoIcmsSt == null)
            {
                throw new ValidacaoException("Parâmetro CAMPOICMSST - CAS não encontrado.");
            }

            // Campo frete - CAS
            Decimal campoFrete = ab01DAO.findOneDecimalByCcp("CAMPOFRETE", "CAS");

            // The freight index feeds the freight value passed to parcelamento.
            if (campoFrete == null)
            {
                throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
            }

            // Campo frete red - CAS
            Decimal campoFreteRed = ab01DAO.findOneDecimalByCcp("CAMPOFRETERED", "CAS");

            // The reduced-freight index is passed to parcelamento next to the freight value.
            if (campoFreteRed == null)
            {
                throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
            }

            // Recebe os documentos filtrados
            List documentos = ea01DAO.findByTipoBetweenDocumentoANDPCD(tipo, where, wherePcd, dtIni, dtFim, whereAdic);

            // The DAO result holds document ids (Long), not entities. An empty or null list is a
            // validation error rather than a silent no-op.
            if (documentos == null ||
                documentos.size() <= 0)
            {
                throw new ValidacaoException("Nenhum documento foi achado no filtro para efetuar o recálculo.");
            }
            else
            {
                // Loop em objetos
                Ea01 documento = null;

                // The raw list is cast to Long ids. Each id is loaded one at a time, so only the
                // current document graph is worked on.
                for (Long id : (List<Long>)documentos)
                {
                    // Cancellation is checked once per document here and again inside the item and
                    // cost-centre loops, so a cancel stops mid-document.
                    if (super.isCancelado())
                    {
                        throw new ThreadCanceladaException();
                    }

                    // The false argument is passed through to the DAO unchanged; a null result
                    // just skips the id.
                    documento = ea01DAO.get(id, false);

                    if (documento == null)
                    {
                        continue;
                    }

                    // Set before any recalculation so every later failure for this document
                    // reports its number.
                    ea01num = documento.getEa01num();

                    Ab18 ab18 = documento.getAb18();

                    // The calculation parameter set supplies field indexes and flags for the
                    // items, instalments, fiscal book and service book, so a document without one
                    // cannot be processed.
                    if (ab18 == null)
                    {
                        throw new ValidacaoException("Parâmetro de cálculo não encontrado.");
                    }

                    // Entity linked through ea01ent. It drives item calculation and the discount
                    // rate, days and carrier used for instalments.
                    Ab80 entidade = documento.getAb80ByEa01ent();

                    if (entidade == null)
                    {
                        throw new ValidacaoException("Entidade não encontrada.");
                    }

                    // The additional-data record is dereferenced without a null check in the item
                    // call below.
                    Ea012 dadosAdicionais = documento.getDadosAdicionaisEa012();

                    // Recalcula os itens do documento
                    if (todosItens)
                    {
                        // Progress text shown to the caller while items run.
                        super.setMensagem("Recalculando documento " + documento.getEa01num());

                        // Collects the recalculated items so they can be attached back to the
                        // document after the loop.
                        List itens = new ArrayList();

                        if (documento.getEa011s() != null &&
                            documento.getEa011s().size() > 0)
                        {
                            // Iterates the document's own item collection; calcularItens receives
                            // each item together with the header values it depends on.
                            for (Ea011 ea011 : documento.getEa011s())
                            {
                                if (super.isCancelado())
                                {
                                    throw new ThreadCanceladaException();
                                }

                                // Recomputes one item in place from the parameter set, entity,
                                // dates, exchange date, the five representatives with their
                                // commission rates, return reason, carriers, municipality and the
                                // optional formula. "SRF2503" identifies this process to the
                                // helper.
                                ea01BO.calcularItens(ea011,
                                                     ab18,
                                                     entidade,
                                                     documento.getAa70(),
                                                     documento.getAb31(),
                                                     documento.getAb60(),
                                                     documento.getEa01id(),
                                                     documento.getEa01dtemis(),
                                                     documento.getEa01dtes(),
                                                     dadosAdicionais.getEa012datacambio(),
                                                     documento.getAb80ByEa01rep0(),
                                                     documento.getAb80ByEa01rep1(),
                                                     documento.getAb80ByEa01rep2(),
                                                     documento.getAb80ByEa01rep3(),
                                                     documento.getAb80ByEa01rep4(),
                                                     documento.getEa01txcomis0(),
                                                     documento.getEa01txcomis1(),
                                                     documento.getEa01txcomis2(),
                                                     documento.getEa01txcomis3(),
                                                     documento.getEa01txcomis4(),
                                                     documento.getAb19ByEa01devmotivo(),
                                                     dadosAdicionais.getAb80ByEa012despacho(),
                                                     dadosAdicionais.getAb80ByEa012redespacho(),
                                                     dadosAdicionais.getAa601ByEa012emunicipio(),
                                                     formula,
                                                     "SRF2503"); // Código do processo

                                // Tratamento para não deixar valores negativos no item
                                Decimal valor = null;

                                // Each item exposes 130 indexed values (0 to 129), and every one
                                // is checked.
                                for (int i = 0; i < 130; i++)
                                {
                                    valor = ea011.getValor(i);

                                    // Only values at or below -1 are replaced with zero. For
                                    // example -1.5 becomes 0, while -0.5 and 0 pass through
                                    // unchanged.
                                    if (valor.compareTo(-1.0) <= 0)
                                    {
                                        valor = new Decimal(0);
                                    }

                                    // Writes back every index, including unchanged values.
                                    ea011.setValor(i, valor);
                                }

                                // The item is queued for re-attachment whatever its values.
                                itens.add(ea011);
                            }
                        }

                        // Seta itens no documento
                        for (Ea011 ea011 : (List<Ea011>)itens)
                        {
                            // Re-adds each recalculated item through the document's add method,
                            // which keeps the parent link in place.
                            documento.addToEa011s(ea011);
                        }

                        // Recalcula totalizadores do cabeçalho do documento, baseado nos itens
                        ea01BO.totalizarItens(documento);
                    }

                    // Totaliza todas as naturezas e centros de custo
                    if (todasNaturezas)
                    {
                        super.setMensagem("Recalculando centros de custo e naturezas do documento " + documento.getEa01num());

                        Ea015 ea015 = null;

                        // Apaga centros de custo e suas naturezas
                        if (documento.getEa015s() != null)
                        {
                            // The in-memory set is emptied first. Cost centres that still exist
                            // are reattached below after a lookup by key, and any not produced
                            // again stay detached.
                            documento.getEa015s().clear();
                        }

                        // Compõe centros de custo e naturezas a partir dos itens
                        for (Ea012 ea012 : documento.getEa012s())
                        {
                            // Groups item values by cost-centre id, reading the total-general
                            // index. The freight value from the additional data is passed in, and
                            // the final true is passed as given.
                            MultiKeyMap cc = ea01BO.comporCentrosCustoNaturezas(documento.getEa011s(),
                                                                                ab18,
                                                                                ea012.getEa012despfrete(),
                                                                                campoTotalGeral.intValue(),
                                                                                true);

                            if (cc != null &&
                                cc.size() > 0)
                            {
                                // Each key is a cost-centre id (Long). Its row holds the total
                                // under "valor" and a map of nature id to value under "mapNat".
                                for (Object chave : cc.keySet())
                                {
                                    if (super.isCancelado())
                                    {
                                        throw new ThreadCanceladaException();
                                    }

                                    // Reuses the persisted row for this document and cost centre
                                    // when one exists, so the save updates it instead of inserting
                                    // a second one.
                                    ea015 = ea015DAO.findByUniqueKey(documento.getEa01id(), (Long)chave);

                                    if (ea015 == null)
                                    {
                                        ea015 = new Ea015();
                                    }

                                    // load is used with the id straight from the map, so the id is
                                    // assumed to exist.
                                    ea015.setAb20(ab20DAO.load((Long)chave));
                                    ea015.setEa015valor(cc.getValorDecimal(chave, "valor"));

                                    Map mapNat = (Map)cc.getValueAt(chave, "mapNat");

                                    // A cost centre with no natures is still attached with its
                                    // total.
                                    if (mapNat != null &&
                                        mapNat.size() > 0)
                                    {
                                            Ea0151 ea0151 = null;

                                        // Keys of the nature map are nature ids and values are
                                        // Decimal amounts.
                                        for (Long id2 : (Set<Long>)mapNat.keySet())
                                        {
                                            ea0151 = null;

                                            // Valor já existe
                                            if (ea015 != null &&
                                                ea015.getEa015id() != null)
                                            {
                                                ea0151 = ea0151DAO.findByUniqueKey(ea015.getEa015id(), id2);

                                                if (ea0151 == null)
                                                {
                                                    ea0151 = new Ea0151();
                                                }
                                            }
                                            else
                                            {
                                                // Cria novo objeto
                                                ea0151 = new Ea0151();
                                            }

                                            ea0151.setAb40(ab40DAO.load(id2));
                                            ea0151.setEa0151valor((Decimal)mapNat.get(id2));

                                            // Adiciona natureza
                                            ea015.addToEa0151s(ea0151);
                                        }
                                    }

                                    // Adiciona centro custo
                                    documento.addToEa015s(ea015);
                                }
                            }

                            // Stops after the first additional-data record, as noted above.
                            break;
                        }
                    }

                    // Recalcula parcelas
                    if (todasParcelas)
                    {
                        // Starts true. Any instalment tied to a financial document that is
                        // settled, bank-integrated, at a sending status above 1, or has a movement
                        // turns it off, and then the instalments are left as they are.
                        boolean recalcula = true;

                        // First check covers financial documents reached through the current
                        // instalments (Ea013).
                        if (documento.getEa013s() != null)
                        {
                            Da02 da02 = null;

                            for (Ea013 ea013 : documento.getEa013s())
                            {
                                da02 = ea013.getDa02();

                                // Instalments with no financial document cannot block
                                // recalculation.
                                if (da02 != null)
                                {
                                    // Quitado
                                    if (da02.getDa02quita().compareTo(0) > 0)
                                    {
                                        recalcula = false;
                                    }

                                    // Possui integração com banco
                                    if (da02.getDa022s() != null &&
                                        da02.getDa022s().size() > 0 &&
                                        da022DAO.jaExisteIntegracaoRealizadaComBanco(da02.getDa02id()))
                                    {
                                        recalcula = false;
                                    }

                                    // Values 0 and 1 allow recalculation; 2 or more blocks it.
                                    if (da02.getDa02spcenv().compareTo(1) > 0)
                                    {
                                        recalcula = false;
                                    }

                                    // Existe movimento
                                    if (da201DAO.findNomeMovimentoByIdDocFinanceiro(da02.getDa02id()) != null)
                                    {
                                        recalcula = false;
                                    }
                                }
                            }
                        }

                        // Second check covers financial documents reached through Ea06 links, with
                        // the same four conditions.
                        if (documento.getEa06s() != null)
                        {
                            Da02 da02 = null;

                            // Unlike the instalment loop, da02 is used here without a null test.
                            for (Ea06 Ea06 : documento.getEa06s())
                            {
                                da02 = Ea06.getDa02();

                                // Quitado
                                if (da02.getDa02quita().compareTo(0) > 0)
                                {
                                    recalcula = false;
                                }

                                // Possui integração com banco
                                if (da02.getDa022s() != null &&
                                    da02.getDa022s().size() > 0)
                                {
                                    // Já realizada
                                    if (da022DAO.jaExisteIntegracaoRealizadaComBanco(da02.getDa02id()))
                                    {
                                        recalcula = false;
                                    }
                                }

                                if (da02.getDa02spcenv().compareTo(1) > 0)
                                {
                                    recalcula = false;
                                }

                                // Existe movimento
                                if (da201DAO.findNomeMovimentoByIdDocFinanceiro(da02.getDa02id()) != null)
                                {
                                    recalcula = false;
                                }
                            }
                        }

                        // The message is set even when recalcula is false and nothing is rebuilt.
                        super.setMensagem("Recalculando parcelamento do documento " + documento.getEa01num());

                        // Poderá excluir parcelas e criar novas
                        if (recalcula)
                        {
                            // Exclui os documentos financeiros vinculados a este documento
                            ea01BO.excluirDocumentosFinanceiros(documento);

                            Ea013 ea013 = null;

                            if (documento.getEa013s() != null)
                            {
                                // Cleared even when the document has no payment terms, in which
                                // case it ends with no instalments.
                                documento.getEa013s().clear();
                            }

                            // Without payment terms no instalments are built, but the
                            // financial-document step below still runs according to ea01scf.
                            Ab31 paymentTerms = documento.getAb31();

                            if (paymentTerms != null)
                            {
                                // Valores base para criação das parcelas
                                Decimal vlrScf       = documento.getValor(ab18.getAb18cpovlrscf());
                                Decimal vlrBaseDesc  = documento.getValor(ab18.getAb18cpobasedescscf());
                                Decimal vlrIpi       = documento.getValor(campoIpi.intValue());
                                Decimal vlrIcms      = documento.getValor(campoIcmsSt.intValue());
                                Decimal vlrFrete     = documento.getValor(campoFrete.intValue());
                                Decimal vlrFreteRed  = documento.getValor(campoFreteRed.intValue());
                                // Table with one row per item, holding its delivery date and its
                                // total-general value, handed to parcelamento.
                                MultiMap entregas    = new MultiMap("dataEntrega, valorTotalGeral");
                                int      i           = 0;

                                // Entregas
                                if (documento.getEa011s() != null &&
                                    documento.getEa011s().size() > 0)
                                {
                                    // Row index i follows item order. For example, three items
                                    // fill rows 0, 1 and 2.
                                    for (Ea011 ea011 : documento.getEa011s())
                                    {
                                        entregas.addRow();

                                        entregas.setValueAt(ea011.getEa011dtentrega(), i, "dataEntrega");
                                        entregas.setValueAt(ea011.getValor(campoTotalGeral.intValue()), i, "valorTotalGeral");

                                        i++;
                                    }
                                }

                                Decimal taxa             = new Decimal(0);
                                Integer dias             = 0;
                                Integer diasBase         = 0;
                                Ab02    portador         = null;

                                // Entity type 1 reads the rate, days, base date and carrier from
                                // the entity's "f" fields. Any other type uses the "c" fields,
                                // with the rate worked out for the issue date by the helper.
                                if (documento.getEa01tipoent().equals(1))
                                {
                                    taxa     = entidade.getAb80fdesctxcond();
                                    dias     = entidade.getAb80fdescdias();
                                    diasBase = entidade.getAb80fdescdtbase();
                                    portador = entidade.getAb02ByAb80fport();
                                }
                                else
                                {
                                    taxa     = ea01BO.obterTaxaDescontoCondicional(entidade, documento.getEa01dtemis());
                                    dias     = entidade.getAb80cdescdias();
                                    diasBase = entidade.getAb80cdescdtbase();
                                    portador = entidade.getAb02ByAb80cport();
                                }

                                // Portador não foi encontrado na entidade, assim, usará o parâmetro
                                if (portador == null)
                                {
                                    portador = ab18.getAb02();
                                }

                                // Parcelas
                                MultiMap parcelas = ea01BO.parcelamento(paymentTerms.getAb31id(),
                                                                        documento.getEa01oper(),
                                                                        ab18.getAb18gerarprev().equals(1),
                                                                        documento.getEa01dtemis(),
                                                                        documento.getEa01dtes(),
                                                                        dadosAdicionais.getEa012database(),
                                                                        vlrScf,
                                                                        vlrBaseDesc,
                                                                        taxa,
                                                                        dias,
                                                                        diasBase,
                                                                        (portador != null ? portador.getAb02diasvctoreal().intValue() : 0),
                                                                        (ab18 != null ? ab18.getAb18ipi1parc() : 0),
                                                                        vlrIpi,
                                                                        (ab18 != null ? ab18.getAb18icmsst1parc() : 0),
                                                                        vlrIcms,
                                                                        (ab18 != null ? ab18.getAb18frete1parc() : 0),
                                                                        vlrFrete,
                                                                        vlrFreteRed,
                                                                        entregas,
                                                                        0,
                                                                        documento.getEa01scf());

                                if (parcelas != null &&
                                    parcelas.size() > 0)
                                {
                                    // Rows are processed in the order parcelamento returned them.
                                    for (int j = 0; j < parcelas.size(); j++)
                                    {
                                        Integer parcela = parcelas.getValorInteger(j,
                                                                                   "numero");

                                        // Recupera uma parcela, tentando atualizá-la
                                        ea013 = ea013DAO.findByUniqueKey(documento.getEa01id(),
                                                                         parcela);

                                        // Não existe, cria uma nova
                                        if (ea013 == null)
                                        {
                                            ea013 = new Ea013();
                                        }

                                        ea013.setEa013parcela(parcela);
                                        ea013.setEa013dtvcton(parcelas.getValorDate(j,
                                                                                    "dtVctoNominal"));
                                        ea013.setEa013dtvctor(parcelas.getValorDate(j,
                                                                                    "dtVctoReal"));
                                        ea013.setEa013valor(parcelas.getValorDecimal(j,
                                                                                     "vlrParcela"));
                                        ea013.setEa013multa(parcelas.getValorDecimal(j,
                                                                                     "multa"));
                                        ea013.setEa013juros(parcelas.getValorDecimal(j,
                                                                                     "juros"));
                                        ea013.setEa013encargos(parcelas.getValorDecimal(j,
                                                                                        "encargos"));
                                        ea013.setEa013desconto(parcelas.getValorDecimal(j,
                                                                                        "desconto"));
                                        ea013.setEa013dtlimdesc(parcelas.getValorDate(j,
                                                                                      "dtLimiteConcDesc"));
                                        ea013.setEa013nomevcton(parcelas.getValorString(j,
                                                                                        "nomeVctoNominal"));
                                        ea013.setEa013docfinanc(parcelas.getValorInteger(j,
                                                                                         "criacaoDocFin"));
                                        // The Ab15 link is cleared on every rebuilt instalment.
                                        ea013.setAb15(null);
                                        // The entity for each instalment comes from the row's
                                        // ab80id, so it may differ from the document's entity.
                                        ea013.setAb80(ab80DAO.load(parcelas.getValorLong(j,
                                                                                         "ab80id")));
                                        // Added after all fields are set so the document holds the
                                        // complete instalment.
                                        documento.addToEa013s(ea013);
                                    }
                                }

                                // Nome do vcto
                                ea01BO.definirNomeParcela(documento);
                            }

                            // Caso deva gerar documento financeiro
                            if (documento.getEa01scf().equals(1) ||
                                documento.getEa01scf().equals(2) ||
                                documento.getEa01scf().equals(3))
                            {
                                // Value 3 is changed to 2 on the document itself and saved that
                                // way. Because the flag below is read after the change, a 3 goes
                                // on as false, while a 1 goes on as true.
                                if (documento.getEa01scf().equals(3))
                                {
                                    documento.setEa01scf(2);
                                }

                                // "i" and "SRF2503" are passed as the mode and process code; the
                                // two nulls and the factor 1 are passed unchanged.
                                ea01BO.gerarDocumentoFinanceiro(documento,
                                                                "i",
                                                                null,
                                                                null,
                                                                new Decimal(1),
                                                                documento.getEa01scf().equals(1),
                                                                "SRF2503");
                            }
                        }
                    }

                    // Recalcula livro fiscal
                    if (todosLF &&
                        (documento.getEa01oper().equals(0) ||
                         documento.getEa01oper().equals(1)))
                    {
                        if (documento.getEa04s() != null)
                        {
                            // Cleared whenever this block runs, so a document with slf other than
                            // 1 ends with no fiscal-book entries.
                            documento.getEa04s().clear();
                        }

                        if (documento.getEa01slf().equals(1))
                        {
                            super.setMensagem("Recalculando livro fiscal do documento " + documento.getEa01num());

                            // lancamentoFiscal computes the entries from the parameter set,
                            // emission and dates, and comporLancamentoFiscal attaches them to the
                            // document.
                            ea01BO.comporLancamentoFiscal(documento,
                                                          ea01BO.lancamentoFiscal(ab18.getAb18id(),
                                                                                  documento,
                                                                                  documento.getEa01emissao(),
                                                                                  documento.getEa01dtemis(),
                                                                                  documento.getEa01dtes()));
                        }
                    }

                    // Recalcula contabilidade
                    if (todasCC &&
                        (documento.getEa01oper().equals(0) ||
                         documento.getEa01oper().equals(1)) &&
                        (documento.getEa01sgc().equals(1) ||
                         documento.getEa01sgc().equals(2) ||
                         documento.getEa01sgc().equals(3)))
                    {
                        Ea03 ea03 = null;

                        super.setMensagem("Recalculando contabilidade do documento " + documento.getEa01num());

                        // Apaga lançamentos contábeis
                        ea01BO.excluirLctosContabeis(documento,
                                                     true,
                                                     2);

                        if (documento.getEa03s() != null)
                        {
                            // The in-memory collection is emptied too, so only entries from
                            // contabilizar are reattached.
                            documento.getEa03s().clear();
                        }

                        // Grava o documento antes de gerar os novos lançamentos
                        ea01DAO.saveOrUpdate(documento);

                        // Returns one row per entry with number, debit and credit accounts, flags,
                        // value, history, origin, slf and a map of cost-centre id to value.
                        MultiKeyMap mapLanctosContabeis = ea01BO.contabilizar(documento, 2);

                        if (mapLanctosContabeis != null &&
                            mapLanctosContabeis.size() > 0)
                        {
                            for (Object chave : mapLanctosContabeis.keySet())
                            {
                                // The entry number is the key used to find an existing row for
                                // this document.
                                Integer ea03lct = mapLanctosContabeis.getValorInteger(chave, "lct");

                                // Recupera um lançamento, tentando atualizá-lo
                                ea03 = ea03DAO.findByUniqueKey(documento.getEa01id(),
                                                               ea03lct);

                                // Não existe, cria um novo
                                if (ea03 == null)
                                {
                                    ea03 = new Ea03();
                                }

                                ea03.setEa03lct(ea03lct);
                                // Accounts are fetched with get; a missing account leaves the link
                                // null rather than stopping the run.
                                ea03.setAb21ByEa03ctadeb(ab21DAO.get(mapLanctosContabeis.getValorLong(chave, "ctadeb"),
                                                                     false));
                                ea03.setAb21ByEa03ctacred(ab21DAO.get(mapLanctosContabeis.getValorLong(chave, "ctacred"),
                                                                       false));
                                ea03.setEa03ctacc(mapLanctosContabeis.getValorInteger(chave, "ctacc"));
                                ea03.setEa03valor(mapLanctosContabeis.getValorDecimal(chave, "valor"));
                                ea03.setEa03ci(mapLanctosContabeis.getValorInteger(chave, "ci"));
                                ea03.setEa03hist(mapLanctosContabeis.getValorString(chave, "hist"));
                                ea03.setEa03origem(mapLanctosContabeis.getValorInteger(chave, "origem"));
                                ea03.setEa03slf(mapLanctosContabeis.getValorInteger(chave, "slf"));

                                Map mapCC = (Map)mapLanctosContabeis.getValueAt(chave, "mapCC");

                                if (mapCC != null &&
                                    mapCC.size() > 0)
                                {
                                    // Splits the entry value across cost centres. Unlike the
                                    // accounts, a missing cost centre stops the whole run.
                                    Ab20  costCenter = null;
                                    Ea031 ea031      = null;

                                    for (Long id2 : (Set<Long>)mapCC.keySet())
                                    {
                                        costCenter = ab20DAO.get(id2, false);

                                        if (costCenter == null)
                                        {
                                            throw new ValidacaoException("Centro de custo não encontrado.");
                                        }

                                        // Verifica se já existe centro de custo cadastrado
                                        ea031 = ea031DAO.findByUniqueKey(ea03.getEa03id(),
                                                                         costCenter.getAb20id());

                                        // Não existe, então cria um novo objeto
                                        if (ea031 == null)
                                        {
                                            ea031 = new Ea031();
                                        }

                                        ea031.setAb20(costCenter);
                                        ea031.setEa031valor((Decimal)mapCC.get(id2));

                                        ea03.addToEa031s(ea031);
                                    }
                                }

                                // Seta lançamento ao documento
                                documento.addToEa03s(ea03);
                            }
                        }

                        // Gera lançamentos
                        // Guarda o sgc original, pois o valor 3 é trocado temporariamente
                        // durante a geração dos lançamentos contábeis
                        int sgc = documento.getEa01sgc();

                        // For example, sgc 3 is generated as 1 and then put back to 3, so the
                        // saved value is unchanged; sgc 1 and 2 are passed as they are.
                        if (sgc == 3)
                        {
                            documento.setEa01sgc(1);
                        }

                        // "i" and true are passed as given; the new entries come from the Ea03
                        // rows just attached.
                        ea01BO.gerarLctoContabil(documento,
                                                 "i",
                                                 null,
                                                 true);

                        // Restabelece o valor original
                        if (sgc == 3)
                        {
                            documento.setEa01sgc(sgc);
                        }                      
                    }

                    // Recalcula imposto de renda
                    if (todosIR &&
                        (documento.getEa01oper().equals(0) ||
                         documento.getEa01oper().equals(1)) &&
                        (documento.getEa01sgtir().equals(1) ||
                         documento.getEa01sgtir().equals(2) ||
                         documento.getEa01sgtir().equals(3)))
                    {
                        super.setMensagem("Recalculando imposto de renda do documento " + documento.getEa01num());

                        // Lançamentos de IR já criados para este documento
                        List ed10s = new ArrayList();

                        if (documento.getEa012s() != null &&
                            documento.getEa012s().size() > 0)
                        {
                            Ea0127 ea0127 = null;

                            for (Ea012 ea012 : documento.getEa012s())
                            {
                                if (ea012.getEa0127s() != null &&
                                    ea012.getEa0127s().size() > 0)
                                {
                                    // Raw iterator over the allocations; ones with no linked entry
                                    // are skipped.
                                    for (Iterator j = ea012.getEa0127s().iterator(); j.hasNext();)
                                    {
                                        ea0127 = (Ea0127)j.next();

                                        if (ea0127.getEd10() != null)
                                        {
                                            ed10s.add(ea0127.getEd10());
                                        }
                                    }
                                }

                                // Only the first additional-data record is examined.
                                break;
                            }
                        }

                        if (ed10s != null &&
                            ed10s.size() > 0)
                        {
                            for (Ed10 ed10 : (List<Ed10>)ed10s)
                            {
                                // Exclui o lançamento financeiro
                                ed10BO.excluirLancamento(ed10);
                            }
                        }

                        // Limpa as alocações de IR
                        Ea012 ea012 = null;

                        if (documento.getEa012s() != null &&
                            documento.getEa012s().size() > 0)
                        {
                            // Takes the first additional-data record, clears its allocations, and
                            // keeps it in ea012 as the target for the new ones.
                            for (Ea012 primeiro : documento.getEa012s())
                            {
                                ea012 = primeiro;

                                if (ea012.getEa0127s() != null)
                                {
                                    ea012.getEa0127s().clear();
                                }

                                break;
                            }
                        }

                        // Returns one row per allocation, keyed by its two Ab19 ids and a value.
                        MultiKeyMap mapDefaults = ea01BO.impostoDeRenda(documento);

                        if (mapDefaults != null &&
                            mapDefaults.size() > 0)
                        {
                            Ea0127 ea0127 = null;
                            Long   ab19cr = null;
                            Long   ab19cl = null;

                            for (Object chave : mapDefaults.keySet())
                            {
                                ab19cr = mapDefaults.getValorLong(chave, "ab19cr");
                                ab19cl = mapDefaults.getValorLong(chave, "ab19cl");

                                // Matches an existing allocation by additional-data id and both
                                // Ab19 ids, so the same pair is updated, not duplicated.
                                ea0127 = ea0127DAO.findByUniqueKey(ea012.getEa012id(), ab19cr, ab19cl);

                                if (ea0127 == null)
                                {
                                    ea0127 = new Ea0127();
                                }

                                ea0127.setAb19ByEa0127cr(ab19DAO.get(ab19cr, false));
                                ea0127.setAb19ByEa0127cl(ab19DAO.get(ab19cl, false));
                                ea0127.setEa0127valor(mapDefaults.getValorDecimal(chave, "valor"));
                                // The link to a financial entry is cleared here and set again only
                                // by the generation step.
                                ea0127.setEd10(null);

                                ea012.addToEa0127s(ea0127);
                            }
                        }

                        // Gera lançamento financeiro de IR
                        if (!documento.getEa01sgtir().equals(2))
                        {
                            ea01BO.gerarImpostoDeRenda(documento, "i", null, true);
                        }
                    }

                    // Recalcula Livro de Serviço
                    if (todosLS &&
                        (documento.getEa01oper().equals(0) ||
                         documento.getEa01oper().equals(1)))
                    {
                        Ea05 ea05 = null;

                        if (documento.getEa05s() != null)
                        {
                            // Cleared whenever this block runs, so a document with ls other than 1
                            // ends with no service-book rows.
                            documento.getEa05s().clear();
                        }

                        if (documento.getEa01ls().equals(1))
                        {
                            super.setMensagem("Recalculando livro de serviço do documento " + documento.getEa01num());

                            // Returns one row per service-book line with service codes, ISS type,
                            // amounts and notes.
                            MultiMap livro = ea01BO.livroServico(ab18.getAb18id(),
                                                                 documento);

                            if (livro != null &&
                                livro.size() > 0)
                            {
                                for (int i = 0; i < livro.size(); i++)
                                {
                                    // Existe?
                                    ea05 = ea05DAO.findByUniqueKey(documento.getEa01id());

                                    if (ea05 == null)
                                    {
                                        ea05 = new Ea05();
                                    }

                                    ea05.setAb19ByEa05cfps((Ab19)livro.getValueAt(i, "cfps"));
                                    ea05.setAb19ByEa05tiposerv((Ab19)livro.getValueAt(i, "tiposerv"));
                                    ea05.setEa05tipoiss(livro.getValorInteger(i, "tipoiss"));
                                    ea05.setEa05serv(livro.getValorDecimal(i, "serv"));
                                    ea05.setEa05mat(livro.getValorDecimal(i, "mat"));
                                    ea05.setEa05serv(livro.getValorDecimal(i, "serv"));
                                    ea05.setEa05subemp(livro.getValorDecimal(i, "subemp"));
                                    ea05.setEa05bciss(livro.getValorDecimal(i, "bciss"));
                                    ea05.setEa05txiss(livro.getValorDecimal(i, "txiss"));
                                    ea05.setEa05iss(livro.getValorDecimal(i, "iss"));
                                    ea05.setEa05isento(livro.getValorDecimal(i, "isento"));
                                    ea05.setEa05remdev(livro.getValorDecimal(i, "remdev"));
                                    ea05.setEa05obs(livro.getValorString(i, "obs"));
                                    ea05.setEa05obsvalor(livro.getValorDecimal(i, "obsvalor"));

                                    documento.addToEa05s(ea05);
                                }
                            }
                        }
                    }

                    // Valida a data de bloqueio do documento
                    if ((todosItens ||
                         todosLF ||
                         todosLS) &&
                        (documento.getEa01oper().equals(0) ||
                         documento.getEa01oper().equals(1)))
                    {
                        ea01BO.validarDataBloqueioDocumentoANDSLF(documento);
                    }

                    // Saved once per document after all selected parts are rebuilt; the data
                    // becomes permanent only at the commit after the loop.
                    ea01DAO.saveOrUpdate(documento);
                }
            }

            // Commit
            RootDAO.commit(transaction);
        }
        catch (ValidacaoException ve)
        {
            // Rolls back every document in the run, not just the one that failed.
            RootDAO.rollback(transaction);

            if (ea01num != null)
            {
                // The original exception is kept as the cause. The number is that of the last
                // document loaded, which is also reported for a failure at commit.
                throw new ValidacaoException(ve.getMessage() + "\nProblema identificado ao recalcular documento de número " + ea01num + ".",
                                             ve);
            }
            else
            {
                throw ve;
            }
        }
        catch (Exception e)
        {
            // Same rollback-and-wrap handling for any other exception; the wrapper is a plain
            // Exception, so the original type is reached only through the cause.
            RootDAO.rollback(transaction);

            if (ea01num != null)
            {
                throw new Exception(e.getMessage() + "\nProblema identificado ao recalcular documento de número " + ea01num + ".",
                                    e);
            }
            else
            {
                throw e;
            }
        }
        finally
        {
            // Sempre fecha a conexão.
            RootDAO.closeSession(transaction);
        }
    }
}
