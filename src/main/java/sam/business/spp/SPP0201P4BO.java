/*
 * Simulates stock allocation for the component lines of a set of production documents, then swaps
 * short components for alternative items. criarEstoqueVirtual must run first. It builds a map
 * keyed by item id that holds the stock of each component and each alternative twice, as saldo1
 * and saldo2. verificarEstoque draws on saldo1 and reports shortages in a grid.
 * trocarComponentesPorComponentesAlternativos draws on saldo2, rewrites the documents inside one
 * transaction and recomputes their totals. Alternatives come from process-specific rules when any
 * exist, otherwise from the item's own list ordered by sequence; flag 1 entries pool stock, the
 * others replace the component whole.
 */
package sam.business.spp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab76111DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.spp.Ba1011DAO;
import sam.dao.spp.Ba101DAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab50;
import cadastro.Ab504;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba1011;

/**
 * Has no fields of its own; the three methods share state only through the MultiKeyMap passed
 * between them, and rely on the inherited isCancelado, setMensagem, openTransaction and factory
 * members.
 */
public class SPP0201P4BO extends ProcessoMultitec
{
	/**
	  * Armazena os itens do estoque virtual para calcular a necessidade real.
	  * 
	  *	@param listId Ids dos documentos a serem considerados.
	  */
    public MultiKeyMap criarEstoqueVirtual(List<Long> listId) throws ThreadCanceladaException, Exception, ValidacaoException
	{
        /*
        * Responsabilidades:
        * Consultar todos os itens e itens alternativos de todos os básicos/componentes em todos os itens do processo a ser executado.
        * Consultar os saldos em estoque para todos os itens e itens alternativos consultados anteriormente.
        * Gerar a estrutura para usar como estoque para empenho dos itens dos documentos.
        */

		Ba1011DAO 	        daoBa1011 = RootDAO.factory.getBa1011DAO();
        // Reads item records, needed for the progress message and for the item's own alternative
        // list when no process-specific rule exists.
        Ab50DAO 	        daoAb50 = RootDAO.factory.getAb50DAO();
		// Looks up alternatives tied to one product, formula, process, sequence and component
		// combination.
		Ab76111DAO          daoAb76111 = RootDAO.factory.getAb76111DAO();
		// Sums the current stock of an item at a location; the status argument is passed as null
		// in every call here.
		Bc03DAO 	        daoBc03 = RootDAO.factory.getBc03DAO();
		
		// Result map, one entry per item id. saldo1 and saldo2 start at the same stock so that
		// verificarEstoque and the substitution method each consume their own copy. The two
		// quantity columns start at zero and only verificarEstoque accumulates them.
		MultiKeyMap         listEstoqueVirtual = new MultiKeyMap("idItem, saldo1, saldo2, quantidadeDocumentos, quantidadeItensAlternativos");
	
		// rsItem holds the component rows of the current document; rsAltern holds the rule rows
		// for the current component.
		ListResultSet		rsItem = null;
		ListResultSet		rsAltern = null;
		// ba1011item is the component item; ba101item, the formula, the process and the sequence
		// identify the product line and position used for the rule lookup.
		Long				ba1011item = null,
							ba101item = null,
							ab76111alt = null,
							ba101proc = null,
                            ab73local = null;
		Integer				ba1011seq = null,
							ba101formula = null;
        // The component item entity, reloaded for each row.
        Ab50	        itemDocumento = null;
		// Reused for every balance lookup; it only matters right before the put calls that store
		// it.
		Decimal	            saldoEstoque;
			
		// The catch only rethrows, so a cancellation or DAO failure leaves the caller without any
		// map.
		try
		{
            // A null or empty list returns the empty map, which
            // trocarComponentesPorComponentesAlternativos later rejects.
            if(listId != null && listId.size() > 0)
            {
			    for(Long idDocumento : listId)
			    {
				    // Each row is one component line of the document, carrying the product item,
				    // formula, process, sequence and stock location read below.
				    rsItem = daoBa1011.findItensByIdDocumento(idDocumento);

				    if(rsItem != null && rsItem.size() > 0)
				    {
					    for(int x = 0 ; x < rsItem.size() ; x++)
					    {
						    // Checked once per component row; the exception discards everything
						    // gathered so far.
						    if(super.isCancelado()) throw new ThreadCanceladaException();

                            ba1011item = rsItem.getLong(x, "ba1011item");
						    ba101item = rsItem.getLong(x, "ba101item");
						    ba101formula = rsItem.getInteger(x, "ba101formula");
						    ba101proc = rsItem.getLong(x, "ba101proc");
						    ba1011seq = rsItem.getInteger(x, "ba1011seq");
                            // The location filters the stock sum. Items already in the map are
                            // skipped, so an item's balance comes from the location of the first
                            // row where it appears, and later rows at other locations reuse that
                            // figure.
                            ab73local = rsItem.getLong(x, "ab73local");
                            
                            // armazenando o item no estoque virtual
                            if(!listEstoqueVirtual.containsKey(ba1011item))
                            {
                                // Queried only the first time the item is seen, so a component
                                // shared by several documents gets one balance that all of them
                                // draw from later; item 10 in documents A and B consumes the same
                                // saldo1.
                                saldoEstoque = daoBc03.findSomaSaldoAtualByItemStatusLocal(ba1011item, null, ab73local);

                                listEstoqueVirtual.put(ba1011item, "idItem", ba1011item);
                                listEstoqueVirtual.put(ba1011item, "saldo1", saldoEstoque);
                                listEstoqueVirtual.put(ba1011item, "saldo2", saldoEstoque);
                                listEstoqueVirtual.put(ba1011item, "quantidadeDocumentos", new Decimal(0));
                                listEstoqueVirtual.put(ba1011item, "quantidadeItensAlternativos", new Decimal(0));
                            }
                            
						    // Loaded on every row, even for items already in the map, because its
						    // code feeds the message and its alternative list is the fallback
						    // below.
						    itemDocumento = daoAb50.get(ba1011item);

                            super.setMensagem("Armazenando Saldo em Estoque do item "+itemDocumento.getAb50codigo());

						    // Alternatives configured for this exact product line and component
						    // position; when any exist, the item's general alternative list is not
						    // consulted.
						    rsAltern = daoAb76111.findByIdItemProdutoAndFormulaAndIdProcAndSeqProcAndIdComponente(ba101item, ba101formula, ba101proc, ba1011seq, ba1011item);
						    if(rsAltern != null && rsAltern.size() > 0)
						    {
							    for(int y = 0 ; y < rsAltern.size() ; y++)
							    {
								    // An alternative already stored is skipped with continue, so a
								    // shared alternative is queried once and keeps the balance
								    // from its first location.
								    ab76111alt = rsAltern.getLong(y, "ab76111alt");

                                    // armazenando o item no estoque virtual
                                    if(!listEstoqueVirtual.containsKey(ab76111alt))
                                        saldoEstoque = daoBc03.findSomaSaldoAtualByItemStatusLocal(ab76111alt, null, ab73local);
                                    else
                                        continue;
                                    
                                    // Same seeding as for the component: both balances equal, both
                                    // counters zero.
                                    listEstoqueVirtual.put(ab76111alt, "idItem", ab76111alt);
                                    listEstoqueVirtual.put(ab76111alt, "saldo1", saldoEstoque);
                                    listEstoqueVirtual.put(ab76111alt, "saldo2", saldoEstoque);
                                    listEstoqueVirtual.put(ab76111alt, "quantidadeDocumentos", new Decimal(0));
                                    listEstoqueVirtual.put(ab76111alt, "quantidadeItensAlternativos", new Decimal(0));
							    }
						    }
						    else
						    {
                                // Fallback source: the component item's own alternative list, used
                                // only when no process-specific rule matched.
                                if(itemDocumento.getAb504s() != null && itemDocumento.getAb504s().size() > 0)
                                {
                                    // Sorted by sequence, so alternatives are seeded in that
                                    // order. Entries whose sequences compare equal are kept as
                                    // one, because a TreeSet treats a zero comparison as a
                                    // duplicate.
                                    TreeSet<Ab504> tsAlternativo = new TreeSet<Ab504>(
                                    new Comparator()
                                    {
                                        public int compare(Object arg0, Object arg1)
                                        {
                                            Ab504 ab0, ab1;
                                            ab0	= (Ab504)arg0;
                                            ab1	= (Ab504)arg1;
                                            return ab0.getAb504seq().compareTo(ab1.getAb504seq());
                                        }
                                    }
                                    );

                                    // Adding the list into the sorted set applies the sequence
                                    // order before the loop.
                                    tsAlternativo.addAll(itemDocumento.getAb504s());
                                    for(Ab504 alternativo : tsAlternativo)
                                    {
                                        // A null alternative item is ignored rather than stored.
                                        Ab50 itemAlternativo = alternativo.getAb50ByAb504itemalt();

                                        if(itemAlternativo != null && !listEstoqueVirtual.containsKey(itemAlternativo.getAb50id()))
                                        {
                                            // Uses the same location as the component row that
                                            // referenced this alternative.
                                            saldoEstoque = daoBc03.findSomaSaldoAtualByItemStatusLocal(itemAlternativo.getAb50id(), null, ab73local);

                                            listEstoqueVirtual.put(itemAlternativo.getAb50id(), "idItem", itemAlternativo.getAb50id());
                                            listEstoqueVirtual.put(itemAlternativo.getAb50id(), "saldo1", saldoEstoque);
                                            listEstoqueVirtual.put(itemAlternativo.getAb50id(), "saldo2", saldoEstoque);
                                            listEstoqueVirtual.put(itemAlternativo.getAb50id(), "quantidadeDocumentos", new Decimal(0));
                                            listEstoqueVirtual.put(itemAlternativo.getAb50id(), "quantidadeItensAlternativos", new Decimal(0));
                                        }
                                    }
                                }
						    }
					    }
				    }
                }
            }
        } catch (Exception e)
        {
            throw e;
        }

        // Callers pass this same map to verificarEstoque and
        // trocarComponentesPorComponentesAlternativos, which change it in place.
        return(listEstoqueVirtual);
    }

    /**
      * Verifica se o item tem saldo a partir da quantidade da demanda do item.
      *
      *	@param listId Ids dos documentos.
      */
    public MultiMap verificarEstoque(List<Long> listId, MultiKeyMap listEstoqueVirtual) throws ThreadCanceladaException, Exception, ValidacaoException
    {
        /*
        * Responsabilidades:
        * Consultar todos os itens de todos os documentos a serem reprocessados.
        * Calcular a necessidade real de itens para com base na quantidade da demanda e estoque armazenado (saldo1).
        */

        Ba10DAO       daoBa10 = RootDAO.factory.getBa10DAO();
        // Same rule lookup as in criarEstoqueVirtual, here keyed from the loaded document
        // entities.
        Ab76111DAO    daoAb76111 = RootDAO.factory.getAb76111DAO();

        ListResultSet		  rsAltern = null;
        Long				  ab50id = null;
        Long				  ab50idAlternativo = null;
        Long				  ab76111alt = null;
        Integer				  ab76111mesclar = null;
        Decimal				  ab76111fator = null;
        Ab50	              documentoItem = null;
        // Shortage grid returned to the caller. It gains rows only for components that neither
        // their own stock, pooled alternatives nor a single replacement can cover.
        MultiMap              listNecessidade = new MultiMap("mps, codigo, descricao, unidUso, quantidadeDocumento, estoque, quantidadeItensAlternativos, necessidade");
        // linha de cada item no grid de necessidade
        HashMap               listIndices = new HashMap();
        // Next free row of listNecessidade; incremented only when a new item row is appended.
        Integer				  indice = 0;
        // quantidadeRestanteDimuir is reused for whichever item's saldo1 is being read; fator
        // converts between base and alternative units.
        Decimal		          quantidadeNecessidade,
                              quantidadeRestanteDimuir,
                              fator;

        try
        {
            // No ids gives an empty grid.
            if(listId != null && listId.size() > 0)
            {
                for(Long idDocumento : listId)
                {
                    // Loads the document with its product lines and their component lines.
                    Ba10 documento = daoBa10.get(idDocumento);

                    if(documento.getBa101s() != null && documento.getBa101s().size() > 0)
                    {
                        for(Ba101 itemProduto : documento.getBa101s())
                        {
                            if(itemProduto.getBa1011s() != null && itemProduto.getBa1011s().size() > 0)
                            {
                                for (Ba1011 itemDocumento : itemProduto.getBa1011s())
                                {
                                    // Component lines without an item are skipped before the
                                    // cancellation check.
                                    if( itemDocumento.getAb50() == null ) continue;
                                    if(super.isCancelado()) throw new ThreadCanceladaException();

                                    super.setMensagem("Verificando Estoque do item "+itemDocumento.getAb50().getAb50codigo());
                                    
                                    ab50id = itemDocumento.getAb50().getAb50id();
                                    // Demand of this component line in the base item's unit.
                                    quantidadeNecessidade = itemDocumento.getBa1011qtp();
                                    // Remaining saldo1 of the base item after earlier lines and
                                    // documents have drawn on it; the item must already be in the
                                    // map from criarEstoqueVirtual.
                                    quantidadeRestanteDimuir = listEstoqueVirtual.getValorDecimal(ab50id, "saldo1");

                                    // Own stock suffices: consume it and count the demand. With
                                    // saldo1 50 and demand 20, saldo1 becomes 30, 20 is added to
                                    // quantidadeDocumentos, and no grid row is produced.
                                    if(quantidadeRestanteDimuir.compareTo(quantidadeNecessidade) >= 0)
                                    {
                                        listEstoqueVirtual.put(ab50id, "saldo1", quantidadeRestanteDimuir.subtract(quantidadeNecessidade));
                                        listEstoqueVirtual.put(ab50id, "quantidadeDocumentos", listEstoqueVirtual.getValorDecimal(ab50id, "quantidadeDocumentos").sum(quantidadeNecessidade));

                                        continue;
                                    }

                                    documentoItem = itemDocumento.getAb50();

                                    // desconsiderando o item base e considerando apenas os alternativos
                                    HashMap listRegraAlternativos = new HashMap();
                                    // Maps item id to the saldo1 value written once the outcome is
                                    // known. The base item starts at 0 because, once alternatives
                                    // are needed, all of its remaining stock is used.
                                    listRegraAlternativos.put(ab50id, new Decimal(0));

                                    // The priority list collects flag 1 alternatives, whose stock
                                    // is pooled with the base item; the other list holds
                                    // alternatives that can only replace the whole demand on their
                                    // own.
                                    MultiMap listItensAlternativoPrioridade = new MultiMap("ab50id, fator");
                                    MultiMap listItensAlternativo = new MultiMap("ab50id, fator");

                                    // Row counters for the two MultiMaps; each addRow appends, so
                                    // a counter equals the index of the row just added.
                                    int prioridadeAlternativo = 0;

                                    int alternContaPrioridade = 0;

                                    // Running available quantity in base-item units, starting from
                                    // the base item's own remaining stock.
                                    Decimal estoqueTotalAltern = quantidadeRestanteDimuir;

                                    // Keyed by the product item, the formula, the process of the
                                    // product line, the sequence of the component line and the
                                    // component itself.
                                    rsAltern = daoAb76111.findByIdItemProdutoAndFormulaAndIdProcAndSeqProcAndIdComponente(itemProduto.getAb50().getAb50id(), itemProduto.getBa101formula(), itemProduto.getAb73().getAb73id(), itemDocumento.getBa1011seq(), ab50id);

                                    if(rsAltern != null && rsAltern.size() > 0)
                                    {
                                        for(int y = 0 ; y < rsAltern.size() ; y++)
                                        {
                                            ab76111alt 		= rsAltern.getLong(y, "ab76111alt");
                                            ab76111mesclar 	= rsAltern.getInteger(y, "ab76111mesclar");
                                            ab76111fator 	= rsAltern.getDecimal(y, "ab76111fator");

                                            // Flag 1 goes to the pooled list; any other value goes
                                            // to the whole-replacement list.
                                            if(ab76111mesclar.equals(1))
                                            {
                                                listItensAlternativoPrioridade.addRow();

                                                listItensAlternativoPrioridade.setValueAt(ab76111alt, alternContaPrioridade, "ab50id");
                                                listItensAlternativoPrioridade.setValueAt(ab76111fator, alternContaPrioridade, "fator");

                                                alternContaPrioridade++;
                                            }
                                            else
                                            {
                                                listItensAlternativo.addRow();

                                                listItensAlternativo.setValueAt(ab76111alt, prioridadeAlternativo, "ab50id");
                                                listItensAlternativo.setValueAt(ab76111fator, prioridadeAlternativo, "fator");

                                                prioridadeAlternativo++;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // Falls back to the component's own alternatives, in
                                        // sequence order, when no process rule exists.
                                        if(documentoItem.getAb504s() != null && documentoItem.getAb504s().size() > 0)
                                        {
                                            TreeSet<Ab504> tsAlternativo = new TreeSet<Ab504>(
                                            new Comparator()
                                            {
                                                public int compare(Object arg0, Object arg1)
                                                {
                                                    Ab504 ab0, ab1;
                                                    ab0	= (Ab504)arg0;
                                                    ab1	= (Ab504)arg1;
                                                    return ab0.getAb504seq().compareTo(ab1.getAb504seq());
                                                }
                                            }
                                            );

                                            tsAlternativo.addAll(documentoItem.getAb504s());
                                            for(Ab504 alternativo : tsAlternativo)
                                            {
                                                // Same split by flag as for rule rows.
                                                if(alternativo.getAb504mesclar().equals(1))
                                                {
                                                    listItensAlternativoPrioridade.addRow();

                                                    listItensAlternativoPrioridade.setValueAt(alternativo.getAb50ByAb504itemalt().getAb50id(), alternContaPrioridade, "ab50id");
                                                    listItensAlternativoPrioridade.setValueAt(alternativo.getAb504fator(), alternContaPrioridade, "fator");

                                                    alternContaPrioridade++;
                                                }
                                                else
                                                {
                                                    listItensAlternativo.addRow();

                                                    listItensAlternativo.setValueAt(alternativo.getAb50ByAb504itemalt().getAb50id(), prioridadeAlternativo, "ab50id");
                                                    listItensAlternativo.setValueAt(alternativo.getAb504fator(), prioridadeAlternativo, "fator");

                                                    prioridadeAlternativo++;
                                                }
                                            }
                                        }
                                    }

                                    // Pools alternatives in list order until the demand is met,
                                    // converting stock to base units by dividing by fator. With
                                    // demand 100, base 40, and an alternative holding 90 at fator
                                    // 0.5, the alternative gives 180 base units for a total of
                                    // 220. The surplus of 120 times 0.5 leaves 60 in the
                                    // alternative, so 30 are consumed.
                                    if(listItensAlternativoPrioridade != null && listItensAlternativoPrioridade.size() > 0)
                                    {
                                        for(int indiceAltern = 0; indiceAltern < listItensAlternativoPrioridade.size(); indiceAltern++)
                                        {
                                            ab50idAlternativo = listItensAlternativoPrioridade.getValorLong(indiceAltern, "ab50id");
                                            fator = listItensAlternativoPrioridade.getValorDecimal(indiceAltern, "fator");
                                            // A zero factor would make the division below
                                            // undefined, so it is rejected before dividing.
                                            if(fator.compareTo(0.0) == 0) throw new ValidacaoException("O fator do item alternativo deve ser maior que zero.");
                                            quantidadeRestanteDimuir = listEstoqueVirtual.getValorDecimal(ab50idAlternativo, "saldo1");

                                            // Alternatives with no stock left are skipped and
                                            // never recorded, so their saldo1 stays as is.
                                            if(quantidadeRestanteDimuir.compareTo(0.0) > 0)
                                            {
                                                // The division is rounded to six decimals through
                                                // Scale.ROUND_6.
                                                estoqueTotalAltern = estoqueTotalAltern.sum(quantidadeRestanteDimuir.divide(fator, Scale.ROUND_6));
                                                if(estoqueTotalAltern.compareTo(quantidadeNecessidade) >= 0)
                                                {
                                                    Decimal qtdSobra = estoqueTotalAltern.subtract(quantidadeNecessidade);
                                                    // Only the alternative that closes the gap keeps a
                                                    // remainder, converted back to its own unit by
                                                    // multiplying by fator; the break leaves later
                                                    // alternatives untouched.
                                                    listRegraAlternativos.put(ab50idAlternativo, qtdSobra.multiply(fator));
                                                    break;
                                                }
                                                else
                                                {
                                                    // Alternatives used before the gap closes are fully
                                                    // consumed and recorded with 0.
                                                    listRegraAlternativos.put(ab50idAlternativo, new Decimal(0));
                                                }
                                            }
                                        }
                                    }

                                    // Pooled stock covers the demand: write every recorded saldo1
                                    // value and update the base item's counters. No grid row is
                                    // produced for this line.
                                    if(estoqueTotalAltern.compareTo(quantidadeNecessidade) >= 0)
                                    {
                                        // percorrendo os itens alternativos
                                        if(listRegraAlternativos != null && listRegraAlternativos.size() > 0)
                                        {
                                            // HashMap order is unspecified, but each write touches
                                            // a different item, so the order does not change the
                                            // result.
                                            for(Long idItemComponente : (Set<Long>)listRegraAlternativos.keySet())
                                            {
                                                Decimal qtdNecessidadeAlternativo = (Decimal)listRegraAlternativos.get(idItemComponente);

                                                // Overwrites saldo1 with the remainder recorded
                                                // above; used-up items become 0.
                                                listEstoqueVirtual.put(idItemComponente, "saldo1", qtdNecessidadeAlternativo);

                                                if(ab50id.equals(idItemComponente))
                                                {
                                                    Decimal qtdRealDemandaItem = listEstoqueVirtual.getValorDecimal(ab50id, "quantidadeDocumentos");
                                                    Decimal qtdRealDemandaItemAlternativo = listEstoqueVirtual.getValorDecimal(ab50id, "quantidadeItensAlternativos");

                                                    listEstoqueVirtual.put(ab50id, "quantidadeDocumentos", qtdRealDemandaItem.sum(quantidadeNecessidade));
                                                    // The inner expression reduces to
                                                    // quantidadeNecessidade, so the counter grows by the
                                                    // demand minus the value recorded for the base key.
                                                    listEstoqueVirtual.put(ab50id, "quantidadeItensAlternativos", qtdRealDemandaItemAlternativo.sum(estoqueTotalAltern.subtract(estoqueTotalAltern.subtract(quantidadeNecessidade))).subtract(qtdNecessidadeAlternativo));
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // Pooling fell short, so the code tries a single
                                        // alternative that can cover the whole demand by itself.
                                        boolean foiSubstituido = false;

                                        // percorrendo os itens alternativos que sobraram
                                        if(listItensAlternativo != null && listItensAlternativo.size() > 0)
                                        {
                                            for(int indiceAltern = 0; indiceAltern < listItensAlternativo.size(); indiceAltern++)
                                            {
                                                ab50idAlternativo = listItensAlternativo.getValorLong(indiceAltern, "ab50id");
                                                fator = listItensAlternativo.getValorDecimal(indiceAltern, "fator");
                                                if(fator.compareTo(0.0) == 0) throw new ValidacaoException("O fator do item alternativo deve ser maior que zero.");
                                                // Reads the candidate's saldo1 without the pooled
                                                // consumption above; those values are written only
                                                // later, and only if no candidate is found.
                                                quantidadeRestanteDimuir = listEstoqueVirtual.getValorDecimal(ab50idAlternativo, "saldo1");

                                                if(quantidadeRestanteDimuir.compareTo(0.0) > 0)
                                                {
                                                    // Converts the whole demand to the alternative's
                                                    // unit, rounded to six decimals. Demand 20 at fator
                                                    // 2.5 needs 50, and a saldo1 of 60 is reduced to 10.
                                                    Decimal quantidadeAlternativo = quantidadeNecessidade.multiply(fator).round(6);
                                                    if(quantidadeRestanteDimuir.compareTo(quantidadeAlternativo) >= 0)
                                                    {
                                                        foiSubstituido = true;
                                                        listEstoqueVirtual.put(ab50idAlternativo, "saldo1", quantidadeRestanteDimuir.subtract(quantidadeAlternativo));

                                                        // The first candidate in list order with enough
                                                        // stock wins. In that case the base item's saldo1
                                                        // and counters are left unchanged and no grid row is
                                                        // produced.
                                                        break;
                                                    }
										        }
                                            }
                                        }

                                        // No single replacement was found: the pooled consumption
                                        // is applied anyway, and the remaining shortage is
                                        // reported for the base item.
                                        if(!foiSubstituido)
                                        {
                                            // percorrendo os itens alternativos
                                            if(listRegraAlternativos != null && listRegraAlternativos.size() > 0)
                                            {
                                                for(Long idItemComponente : (Set<Long>)listRegraAlternativos.keySet())
                                                {
                                                    Decimal qtdNecessidadeAlternativo = (Decimal)listRegraAlternativos.get(idItemComponente);

                                                    // Used-up items, including the base item, get their
                                                    // recorded value, mostly 0.
                                                    listEstoqueVirtual.put(idItemComponente, "saldo1", qtdNecessidadeAlternativo);

                                                    if(ab50id.equals(idItemComponente))
                                                    {
                                                        Decimal qtdRealDemandaItem = listEstoqueVirtual.getValorDecimal(ab50id, "quantidadeDocumentos");
                                                        Decimal qtdRealDemandaItemAlternativo = listEstoqueVirtual.getValorDecimal(ab50id, "quantidadeItensAlternativos");

                                                        listEstoqueVirtual.put(ab50id, "quantidadeDocumentos", qtdRealDemandaItem.sum(quantidadeNecessidade));
                                                        // Adds the pooled total in base units, meaning own
                                                        // remaining stock plus alternatives, minus the base
                                                        // key's recorded value.
                                                        listEstoqueVirtual.put(ab50id, "quantidadeItensAlternativos", qtdRealDemandaItemAlternativo.sum(estoqueTotalAltern).subtract(qtdNecessidadeAlternativo));
                                                    }
                                                }
                                            }

                                            // Read after the update above. saldo2 serves as the
                                            // item's original stock, since this method never
                                            // changes saldo2.
                                            Decimal qtdRealDemandaItem = listEstoqueVirtual.getValorDecimal(ab50id, "quantidadeDocumentos"),
                                                    qtdRealDemandaItemAlternativo = listEstoqueVirtual.getValorDecimal(ab50id, "quantidadeItensAlternativos"),
                                                    saldoEstoque = listEstoqueVirtual.getValorDecimal(ab50id, "saldo2");

                                            // When the alternative counter is at least the
                                            // original stock, the original stock is taken out of
                                            // it before the shortage is computed.
                                            if(qtdRealDemandaItemAlternativo.compareTo(0.0) > 0)
                                            {
                                                if(qtdRealDemandaItemAlternativo.compareTo(saldoEstoque) >= 0)
                                                    qtdRealDemandaItemAlternativo = qtdRealDemandaItemAlternativo.subtract(saldoEstoque);
                                            }

                                            // Worked case: original stock 40, demand 100, pooled
                                            // alternatives worth 30 base units, no replacement.
                                            // quantidadeDocumentos becomes 100 and
                                            // quantidadeItensAlternativos becomes 70, which the
                                            // step above reduces to 30, so necessidade is 100 - 30
                                            // - 40 = 30.
                                            Decimal qtdNecessidade = qtdRealDemandaItem.subtract(qtdRealDemandaItemAlternativo).subtract(saldoEstoque);

                                            // se o item já estiver no grid, atualiza a linha existente
                                            if(listIndices.containsKey(documentoItem.getAb50id()))
                                            {
                                                // listIndices keeps one grid row per item. Later
                                                // lines for the same item overwrite the running
                                                // totals, while the estoque column keeps its first
                                                // value.
                                                Integer indiceExistente = (Integer)listIndices.get(documentoItem.getAb50id());

                                                listNecessidade.setValueAt(qtdRealDemandaItem, indiceExistente, "quantidadeDocumento");
                                                listNecessidade.setValueAt(qtdRealDemandaItemAlternativo, indiceExistente, "quantidadeItensAlternativos");
                                                listNecessidade.setValueAt(qtdNecessidade, indiceExistente, "necessidade");
                                            }
                                            else
                                            {
                                                // First shortage for this item: append a row and
                                                // remember its index.
                                                listNecessidade.addRow();

                                                listIndices.put(documentoItem.getAb50id(), indice);
                                                // Code 0 is shown as M, 1 as P and any other value
                                                // as S.
                                                listNecessidade.setValueAt((documentoItem.getAb50mps().equals(0) ? "M" : (documentoItem.getAb50mps().equals(1) ? "P" : "S")), indice, "mps");
                                                listNecessidade.setValueAt(documentoItem.getAb50codigo(), indice, "codigo");
                                                listNecessidade.setValueAt(documentoItem.getAa50().getAa50na(), indice, "descricao");
                                                listNecessidade.setValueAt(documentoItem.getAb50umu(), indice, "unidUso");
                                                listNecessidade.setValueAt(qtdRealDemandaItem, indice, "quantidadeDocumento");
                                                // The estoque column shows the item's original stock
                                                // from saldo2.
                                                listNecessidade.setValueAt(saldoEstoque, indice, "estoque");
                                                listNecessidade.setValueAt(qtdRealDemandaItemAlternativo, indice, "quantidadeItensAlternativos");
                                                listNecessidade.setValueAt(qtdNecessidade, indice, "necessidade");
                                                // Advanced only here, so the indices in listIndices
                                                // stay aligned with grid rows.
                                                indice++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            throw e;
        }

        // Components covered by their own stock, pooled alternatives or a replacement produce no
        // row.
        return(listNecessidade);
    }

    /**
      * Troca os itens do documento de acordo com o estoque.
      *
      *	@param listId Ids dos documentos.
      */
    public List<Long> trocarComponentesPorComponentesAlternativos(List<Long> listId, MultiKeyMap listEstoqueVirtual) throws ThreadCanceladaException, Exception, ValidacaoException
    {
        /*
        * Responsabilidades:
        * Consultar todos os itens de todos os documentos a serem reprocessados.
        * Consultar todos os itens alternativos de todos os itens do documento.
        * Trocar os itens por componentes alternativos de acordo com as regras de substituicao.
        */

        Transaction insertTransaction = null;
        Ba10DAO       daoBa10         = RootDAO.factory.getBa10DAO(      );
        Ba101DAO      daoBa101        = RootDAO.factory.getBa101DAO(     );
        Ba1011DAO     daoBa1011       = RootDAO.factory.getBa1011DAO(    );
        Ab76111DAO    daoAb76111      = RootDAO.factory.getAb76111DAO(   );
        Ab50DAO	      daoAb50         = RootDAO.factory.getAb50DAO(      );
        // Reads the parameter that selects which price column values new component lines.
        Ab01DAO       daoAb01         = RootDAO.factory.getAb01DAO(      );

        ListResultSet		  rsAltern = null;
        Long                   ab50id = null;
        Long                   ab50idAlternativo = null;
        Long				   ab76111alt = null;
        Integer				   ab76111mesclar = null;
        Decimal				   ab76111fator = null;
        // Procedure copied onto a new component line; taken from the process rule when one exists.
        String                 procedimentoAlternativo = null;
        Ab50	               documentoItem = null;
        Ab50	               itemAlternativo = null;
        // Parameter code selecting the price column; 0 leaves new lines at price zero.
        Integer		           precoComponente = 0;
        Decimal			       precoCalculo = new Decimal(0);
        Decimal		           quantidadeNecessidade,
                               quantidadeRestanteDimuir,
                               fator;
        // Totals grid returned by the document totalization for changed documents.
        MultiMap               gridTotais;
        // foiAlterado is reset per document and decides whether that document is re-totalized and
        // saved; algumAlterado spans the whole run and decides between commit and rollback.
        boolean                foiAlterado = false;
        boolean                algumAlterado = false;
        // Ids of documents saved with changes, in processing order.
        List<Long>             listAlterados = new ArrayList<Long>();

        try
        {
            // A missing parameter aborts the run before any document is read.
            Decimal parametroPreco = daoAb01.findOneDecimalByCcp("DOCPRODPRECOCOMP", "SPP");
            if(parametroPreco == null) throw new ValidacaoException("Parâmetro DOCPRODPRECOCOMP (Preço utilizado para valorização dos componentes) - SPP não cadastrado.");
            // Truncated to an integer code that picks the price column below.
            precoComponente = parametroPreco.intValue();
            // Requires the map from criarEstoqueVirtual; an empty map means the stock was never
            // gathered.
            if(listEstoqueVirtual == null || listEstoqueVirtual.size() == 0) throw new ValidacaoException("Necessário verificar o estoque.");

            // One transaction wraps all documents, so either every change is committed or none is.
            insertTransaction = openTransaction();
            insertTransaction.beginTransaction();

            if(listId != null && listId.size() > 0)
            {
                for(Long idDocumento : listId)
                {
                    Ba10 documento = daoBa10.get(idDocumento);

                    // Reset for each document so that only documents with a swap are re-totalized.
                    foiAlterado = false;

                    if(documento.getBa101s() != null && documento.getBa101s().size() > 0)
                    {
                        for(Ba101 itemProduto : documento.getBa101s())
                        {
                            // Removals and additions are collected here and applied after the
                            // component loop, because the loop iterates the very collection they
                            // alter.
                            List<Ba1011> listItensExcluir = new ArrayList<Ba1011>();
                            List<Ba1011> listItensIncluir = new ArrayList<Ba1011>();
                            
                            // New lines take this value and the following ones through the
                            // post-increment; 7 gives 7, 8, 9 in creation order.
                            int sequenciaComp = daoBa1011.findUltimaSequenciaDoProcesso(itemProduto.getBa101id());

                            if(itemProduto.getBa1011s() != null && itemProduto.getBa1011s().size() > 0)
                            {
                                for (Ba1011 itemDocumento : itemProduto.getBa1011s())
                                {
                                    // Lines without an item are skipped, as in verificarEstoque.
                                    if( itemDocumento.getAb50() == null ) continue;
                                    if(super.isCancelado()) throw new ThreadCanceladaException();

                                    super.setMensagem("Verificando necessidade de troca do item "+itemDocumento.getAb50().getAb50codigo()+" por um componente alternativo.");

                                    ab50id = itemDocumento.getAb50().getAb50id();
                                    quantidadeNecessidade = itemDocumento.getBa1011qtp();
                                    // Uses saldo2, so the outcome does not depend on whether
                                    // verificarEstoque already drew on saldo1.
                                    quantidadeRestanteDimuir = listEstoqueVirtual.getValorDecimal(ab50id, "saldo2");

                                    // Own stock suffices: consume it and leave the document line
                                    // unchanged.
                                    if(quantidadeRestanteDimuir.compareTo(quantidadeNecessidade) >= 0)
                                    {
                                        listEstoqueVirtual.put(ab50id, "saldo2", quantidadeRestanteDimuir.subtract(quantidadeNecessidade));

                                        continue;
                                    }

                                    documentoItem = itemDocumento.getAb50();

                                    // Maps item id to its new saldo2 value and the procedure for
                                    // its line. The base item is seeded with 0 and its current
                                    // procedure, meaning all of its remaining stock is used when
                                    // alternatives are needed.
                                    MultiKeyMap listItensAlternativos = new MultiKeyMap("quantidade, procedimento");

                                    listItensAlternativos.put(ab50id, new Decimal(0), itemDocumento.getBa1011procedim());

                                    MultiMap listItensAlternativoPrioridade = new MultiMap("ab50id, fator, procedimento");
                                    MultiMap listItensAlternativo = new MultiMap("ab50id, fator, procedimento");

                                    int prioridadeAlternativo = 0;

                                    int alternContaPrioridade = 0;

                                    Decimal estoqueTotalAltern = quantidadeRestanteDimuir;

                                    rsAltern = daoAb76111.findByIdItemProdutoAndFormulaAndIdProcAndSeqProcAndIdComponente(itemProduto.getAb50().getAb50id(), itemProduto.getBa101formula(), itemProduto.getAb73().getAb73id(), itemDocumento.getBa1011seq(), ab50id);

                                    if(rsAltern != null && rsAltern.size() > 0)
                                    {
                                        for(int y = 0 ; y < rsAltern.size() ; y++)
                                        {
                                            ab76111alt 		= rsAltern.getLong(y, "ab76111alt");
                                            ab76111mesclar 	= rsAltern.getInteger(y, "ab76111mesclar");
                                            ab76111fator 	= rsAltern.getDecimal(y, "ab76111fator");
                                            // Procedure configured on the rule; in the fallback
                                            // branch below only the id and factor columns are set.
                                            procedimentoAlternativo = rsAltern.getString(y, "ab76111procedim");

                                            // Flag 1 rows are pooled; the rest become
                                            // whole-replacement candidates.
                                            if(ab76111mesclar.equals(1))
                                            {
                                                listItensAlternativoPrioridade.addRow();

                                                listItensAlternativoPrioridade.setValueAt(ab76111alt, alternContaPrioridade, "ab50id");
                                                listItensAlternativoPrioridade.setValueAt(ab76111fator, alternContaPrioridade, "fator");
                                                listItensAlternativoPrioridade.setValueAt(procedimentoAlternativo, alternContaPrioridade, "procedimento");

                                                alternContaPrioridade++;
                                            }
                                            else
                                            {
                                                listItensAlternativo.addRow();

                                                listItensAlternativo.setValueAt(ab76111alt, prioridadeAlternativo, "ab50id");
                                                listItensAlternativo.setValueAt(ab76111fator, prioridadeAlternativo, "fator");
                                                listItensAlternativo.setValueAt(procedimentoAlternativo, prioridadeAlternativo, "procedimento");

                                                prioridadeAlternativo++;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if(documentoItem.getAb504s() != null && documentoItem.getAb504s().size() > 0)
                                        {
                                            TreeSet<Ab504> tsAlternativo = new TreeSet<Ab504>(
                                            new Comparator()
                                            {
                                                public int compare(Object arg0, Object arg1)
                                                {
                                                    Ab504 ab0, ab1;
                                                    ab0	= (Ab504)arg0;
                                                    ab1	= (Ab504)arg1;
                                                    return ab0.getAb504seq().compareTo(ab1.getAb504seq());
                                                }
                                            }
                                            );

                                            tsAlternativo.addAll(documentoItem.getAb504s());
                                            for(Ab504 alternativo : tsAlternativo)
                                            {
                                                if(alternativo.getAb504mesclar().equals(1))
                                                {
                                                    listItensAlternativoPrioridade.addRow();

                                                    listItensAlternativoPrioridade.setValueAt(alternativo.getAb50ByAb504itemalt().getAb50id(), alternContaPrioridade, "ab50id");
                                                    listItensAlternativoPrioridade.setValueAt(alternativo.getAb504fator(), alternContaPrioridade, "fator");

                                                    alternContaPrioridade++;
                                                }
                                                else
                                                {
                                                    listItensAlternativo.addRow();

                                                    listItensAlternativo.setValueAt(alternativo.getAb50ByAb504itemalt().getAb50id(), prioridadeAlternativo, "ab50id");
                                                    listItensAlternativo.setValueAt(alternativo.getAb504fator(), prioridadeAlternativo, "fator");

                                                    prioridadeAlternativo++;
                                                }
                                            }
                                        }
                                    }

                                    // Same pooling as in verificarEstoque, applied to saldo2: each
                                    // alternative with stock adds its saldo2 divided by fator
                                    // until the demand is reached.
                                    if(listItensAlternativoPrioridade != null && listItensAlternativoPrioridade.size() > 0)
                                    {
                                        for(int indiceAltern = 0; indiceAltern < listItensAlternativoPrioridade.size(); indiceAltern++)
                                        {
                                            ab50idAlternativo = listItensAlternativoPrioridade.getValorLong(indiceAltern, "ab50id");
                                            fator = listItensAlternativoPrioridade.getValorDecimal(indiceAltern, "fator");
                                            if(fator.compareTo(0.0) == 0) throw new ValidacaoException("O fator do item alternativo deve ser maior que zero.");
                                            procedimentoAlternativo = listItensAlternativoPrioridade.getValorString(indiceAltern, "procedimento");                                            
                                            // Reads the saldo2 left by earlier lines and
                                            // documents.
                                            quantidadeRestanteDimuir = listEstoqueVirtual.getValorDecimal(ab50idAlternativo, "saldo2");

                                            if(quantidadeRestanteDimuir.compareTo(0.0) > 0)
                                            {
                                                estoqueTotalAltern = estoqueTotalAltern.sum(quantidadeRestanteDimuir.divide(fator, Scale.ROUND_6));
                                                if(estoqueTotalAltern.compareTo(quantidadeNecessidade) >= 0)
                                                {
                                                    // Surplus in base units, converted back to the
                                                    // alternative's unit as its remaining saldo2.
                                                    quantidadeRestanteDimuir = estoqueTotalAltern.subtract(quantidadeNecessidade);
                                                    Decimal qtdSobra = quantidadeRestanteDimuir.multiply(fator);

                                                    listItensAlternativos.put(ab50idAlternativo, qtdSobra, procedimentoAlternativo);

                                                    break;
                                                }
                                                else
                                                {
                                                    // Alternatives used before the gap closes are
                                                    // recorded as fully used.
                                                    listItensAlternativos.put(ab50idAlternativo, new Decimal(0), procedimentoAlternativo);
                                                }
                                            }
                                        }
                                    }

                                    // Pooling covers the demand, so the lines are rewritten. The
                                    // base line keeps what came from the base stock, and each used
                                    // alternative gets a new line for what it supplies.
                                    if(estoqueTotalAltern.compareTo(quantidadeNecessidade) >= 0)
                                    {
                                        foiAlterado = true;
                                        algumAlterado = true;

                                        // percorrendo os itens alternativos
                                        if(listItensAlternativos != null && listItensAlternativos.size() > 0)
                                        {
                                            // Order is unspecified; each entry writes only its own
                                            // item's balance and its own line.
                                            for(Long idItemComponente : (Set<Long>)(Set)listItensAlternativos.keySet())
                                            {
                                                // quantidadeNecessidade is reused here as the item's
                                                // new saldo2, not as the demand.
                                                quantidadeNecessidade = listItensAlternativos.getValorDecimal(idItemComponente, "quantidade");
                                                
                                                // Consumed quantity is the current saldo2 minus the
                                                // new value. An alternative going from 90 to 60
                                                // supplies 30, which becomes its line quantity.
                                                Decimal saldoAtualItemAlternativo = listEstoqueVirtual.getValorDecimal(idItemComponente, "saldo2"),
                                                        sobraItemAlternativo = saldoAtualItemAlternativo.subtract(quantidadeNecessidade);

                                                // The new balance is written before the line is
                                                // built, so later lines and documents see the
                                                // reduced stock.
                                                listEstoqueVirtual.put(idItemComponente, "saldo2", quantidadeNecessidade);

                                                procedimentoAlternativo = listItensAlternativos.getValorString(idItemComponente, "procedimento");

                                                // Loads the item through the idItem column stored
                                                // under that key.
                                                itemAlternativo = daoAb50.get(listEstoqueVirtual.getValorLong(idItemComponente, "idItem"));

                                                // Nothing was taken from this item. When it is the
                                                // base item, its line is deleted, because the
                                                // alternatives cover all of the demand.
                                                if(sobraItemAlternativo.compareTo(0.0) == 0)
                                                {
                                                    // deleta o componente que não precisa de saldo
                                                    if(itemAlternativo.equals(itemDocumento.getAb50()))
                                                    {
                                                        listItensExcluir.add(itemDocumento);
                                                        continue;
                                                    }
                                                }
                                                else if(itemAlternativo.equals(itemDocumento.getAb50()))
                                                {
                                                    // grava a sobra no item base
                                                    itemDocumento.setBa1011qtp(sobraItemAlternativo);
                                                    // The base line keeps only what its own stock
                                                    // supplies. With demand 100 and base saldo2 40, the
                                                    // quantities become 40 and the alternatives provide
                                                    // the other 60.
                                                    itemDocumento.setBa1011qtr(sobraItemAlternativo);
                                                    
                                                    // Re-saved together with the new lines after the
                                                    // loop.
                                                    listItensIncluir.add(itemDocumento);
                                                    continue;
                                                }

                                                // New line for an alternative: next sequence,
                                                // consumed quantity, rule procedure, and the
                                                // fixed-quantity and loss values copied from the
                                                // base line.
                                                Ba1011 novoItemAlternativo = new Ba1011();

                                                novoItemAlternativo.setBa1011seq(sequenciaComp++);
                                                novoItemAlternativo.setAb50(itemAlternativo);
                                                novoItemAlternativo.setBa1011qtp(sobraItemAlternativo);
                                                novoItemAlternativo.setBa1011qtr(sobraItemAlternativo);
                                                novoItemAlternativo.setBa1011procedim(procedimentoAlternativo);
                                                novoItemAlternativo.setBa1011qtfixa(itemDocumento.getBa1011qtfixa());

                                                precoCalculo = new Decimal(0);

                                                // Parameter codes 1 to 7 each name a column of the
                                                // alternative item to read the price from.
                                                if(!precoComponente.equals(0))
                                                {
                                                    String coluna = "";

                                                    if(precoComponente.equals(1))
                                                        coluna = "ab50pmatu";
                                                    else if(precoComponente.equals(2))
                                                        coluna = "ab50maior";
                                                    else if(precoComponente.equals(3))
                                                        coluna = "ab50menor";
                                                    else if(precoComponente.equals(4))
                                                        coluna = "ab50ultimo";
                                                    else if(precoComponente.equals(5))
                                                        coluna = "ab50precolivre";
                                                    else if(precoComponente.equals(6))
                                                        coluna = "ab50precolivre1";
                                                    else if(precoComponente.equals(7))
                                                        coluna = "ab50custo";

                                                    // Reads the chosen column for the alternative item.
                                                    precoCalculo = daoAb50.findValorColunaDecimalByIdItem(itemAlternativo.getAb50id(), coluna);
                                                }

                                                // The same price fills both unit fields; it stays 0
                                                // when the parameter is 0.
                                                novoItemAlternativo.setBa1011unit(precoCalculo);
                                                novoItemAlternativo.setBa1011real(precoCalculo);
                                                novoItemAlternativo.setBa1011perda(itemDocumento.getBa1011perda());
                                                // Attaches the line to the current product line
                                                // before it is saved.
                                                novoItemAlternativo.setBa101(itemProduto);

                                                listItensIncluir.add(novoItemAlternativo);
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // percorrendo os itens alternativos para substituir o item base
                                        if(listItensAlternativo != null && listItensAlternativo.size() > 0)
                                        {
                                            // Pooling fell short, so the first whole-replacement
                                            // alternative in list order whose saldo2 covers the
                                            // full demand converted by fator takes over the base
                                            // line. When none qualifies, the line stays as it is,
                                            // foiAlterado is not set by it, and the pooled values
                                            // above are not written to saldo2.
                                            for(int indiceAltern = 0; indiceAltern < listItensAlternativo.size(); indiceAltern++)
                                            {
                                                ab50idAlternativo = listItensAlternativo.getValorLong(indiceAltern, "ab50id");
                                                fator = listItensAlternativo.getValorDecimal(indiceAltern, "fator");
                                                if(fator.compareTo(0.0) == 0) throw new ValidacaoException("O fator do item alternativo deve ser maior que zero.");

                                                procedimentoAlternativo = listItensAlternativo.getValorString(indiceAltern, "procedimento");

                                                quantidadeRestanteDimuir = listEstoqueVirtual.getValorDecimal(ab50idAlternativo, "saldo2");

                                                if(quantidadeRestanteDimuir.compareTo(0.0) > 0)
                                                {
                                                    // estoqueTotalAltern is reused for the replacement
                                                    // quantity in the alternative's unit. Demand 20 at
                                                    // fator 2.5 gives 50, and a saldo2 of 60 drops to
                                                    // 10.
                                                    estoqueTotalAltern = quantidadeNecessidade.multiply(fator).round(6);
                                                    if(quantidadeRestanteDimuir.compareTo(estoqueTotalAltern) >= 0)
                                                    {
                                                        foiAlterado = true;
                                                        algumAlterado = true;
                                                        quantidadeRestanteDimuir =  quantidadeRestanteDimuir.subtract(estoqueTotalAltern);

                                                        listEstoqueVirtual.put(ab50idAlternativo, "saldo2", quantidadeRestanteDimuir);

                                                        // Alternative item loaded to be set on the new line.
                                                        itemAlternativo = daoAb50.get(ab50idAlternativo);

                                                        // troca o item base, substituindo pelo alternativo
                                                        listItensExcluir.add(itemDocumento);

                                                        // Takes over the whole demand, in the alternative's
                                                        // unit, under the next sequence number.
                                                        Ba1011 novoItemAlternativo = new Ba1011();

                                                        novoItemAlternativo.setBa1011seq(sequenciaComp++);
                                                        novoItemAlternativo.setAb50(itemAlternativo);
                                                        // Both quantity fields receive the converted demand.
                                                        novoItemAlternativo.setBa1011qtp(estoqueTotalAltern);
                                                        novoItemAlternativo.setBa1011qtr(estoqueTotalAltern);
                                                        novoItemAlternativo.setBa1011procedim(procedimentoAlternativo);
                                                        novoItemAlternativo.setBa1011qtfixa(itemDocumento.getBa1011qtfixa());

                                                        precoCalculo = new Decimal(0);
                                                        
                                                        if(!precoComponente.equals(0))
                                                        {
                                                            String coluna = "";

                                                            if(precoComponente.equals(1))
                                                                coluna = "ab50pmatu";
                                                            else if(precoComponente.equals(2))
                                                                coluna = "ab50maior";
                                                            else if(precoComponente.equals(3))
                                                                coluna = "ab50menor";
                                                            else if(precoComponente.equals(4))
                                                                coluna = "ab50ultimo";
                                                            else if(precoComponente.equals(5))
                                                                coluna = "ab50precolivre";
                                                            else if(precoComponente.equals(6))
                                                                coluna = "ab50precolivre1";
                                                            else if(precoComponente.equals(7))
                                                                coluna = "ab50custo";

                                                            // As in the combined branch, this price is read for
                                                            // the alternative item itself.
                                                            precoCalculo = daoAb50.findValorColunaDecimalByIdItem(itemAlternativo.getAb50id(), coluna);
                                                        }

                                                        novoItemAlternativo.setBa1011unit(precoCalculo);
                                                        novoItemAlternativo.setBa1011real(precoCalculo);
                                                        novoItemAlternativo.setBa1011perda(itemDocumento.getBa1011perda());
                                                        novoItemAlternativo.setBa101(itemProduto);

                                                        listItensIncluir.add(novoItemAlternativo);
                                                        
                                                        // Only one replacement per component line.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            
                            // Deletions are applied to the product line's own collection, then the
                            // product line is saved through daoBa101.
                            if(listItensExcluir != null && listItensExcluir.size() > 0)
                            {
                                for(Ba1011 excluir : listItensExcluir)
                                {
                                    itemProduto.getBa1011s().remove(excluir);
                                }

                                // Saved once per product line, after all its removals.
                                daoBa101.saveOrUpdate(itemProduto);
                            }

                            // incluindo os componentes 
                            if(listItensIncluir != null && listItensIncluir.size() > 0)
                            {
                                // Saves each new alternative line and each base line whose
                                // quantity was reduced.
                                for(Ba1011 incluir : listItensIncluir)
                                {
                                    daoBa1011.saveOrUpdate(incluir);
                                }
                            }
                        }
                    }

                    // Only changed documents are re-totalized, saved and returned.
                    if(foiAlterado)
                    {
                        // totaliza o documento
                        gridTotais = ProcessoMultitec.factory.getSPP0201BO().totalizarDocumento(documento.getBa101s(), documento.getAb76().getAb50().getAb50id(), documento.getBa10qta());
        
                        // The totalization receives the document's product lines, its product item
                        // id and ba10qta. Its first row supplies the planned and real totals
                        // copied below.
                        if(gridTotais != null && gridTotais.size() > 0)
                        {
                            // Only row 0 of the totals grid is read.
                            documento.setBa10plancomp(gridTotais.getValorDecimal(0, "componentesPlanejado"));
                            documento.setBa10planproc(gridTotais.getValorDecimal(0, "processoPlanejado"));
                            documento.setBa10planindireto(gridTotais.getValorDecimal(0, "indiretoPlanejado"));
                            documento.setBa10planmargem(gridTotais.getValorDecimal(0, "margemPlanejado"));
                            documento.setBa10planimpostos(gridTotais.getValorDecimal(0, "impostoPlanejado"));
                            documento.setBa10planunit(gridTotais.getValorDecimal(0, "unitarioPlanejado"));
                            documento.setBa10realcomp(gridTotais.getValorDecimal(0, "componentesReal"));
                            documento.setBa10realproc(gridTotais.getValorDecimal(0, "processoReal"));
                            documento.setBa10realindireto(gridTotais.getValorDecimal(0, "indiretoReal"));
                            documento.setBa10realmargem(gridTotais.getValorDecimal(0, "margemReal"));
                            documento.setBa10realimpostos(gridTotais.getValorDecimal(0, "impostoReal"));
                            documento.setBa10realunit(gridTotais.getValorDecimal(0, "unitarioReal"));
                            documento.setBa10plantotal(gridTotais.getValorDecimal(0, "totalPlanejado"));
                            documento.setBa10realtotal(gridTotais.getValorDecimal(0, "totalReal"));
                            documento.setBa10planprecovda(gridTotais.getValorDecimal(0, "precoVendaPlanejado"));
                            documento.setBa10realprecovda(gridTotais.getValorDecimal(0, "precoVendaReal"));
                            documento.setBa10planvlrperda(gridTotais.getValorDecimal(0, "perdaPlanejado"));
                            documento.setBa10realvlrperda(gridTotais.getValorDecimal(0, "perdaReal"));

                        } else
                        {
                            // An empty totals result sets the document's total fields to zero
                            // instead.
                            documento.setBa10plancomp(new Decimal(0));
                            documento.setBa10planproc(new Decimal(0));
                            documento.setBa10planindireto(new Decimal(0));
                            documento.setBa10planmargem(new Decimal(0));
                            documento.setBa10planimpostos(new Decimal(0));
                            documento.setBa10planunit(new Decimal(0));
                            documento.setBa10realcomp(new Decimal(0));
                            documento.setBa10realproc(new Decimal(0));
                            documento.setBa10realindireto(new Decimal(0));
                            documento.setBa10realimpostos(new Decimal(0));
                            documento.setBa10realunit(new Decimal(0));
                            documento.setBa10contabcomp(new Decimal(0));
                            documento.setBa10plantotal(new Decimal(0));
                            documento.setBa10realtotal(new Decimal(0));
                            documento.setBa10planprecovda(new Decimal(0));
                            documento.setBa10realprecovda(new Decimal(0));
                            documento.setBa10planvlrperda(new Decimal(0));
                            documento.setBa10realvlrperda(new Decimal(0));
                        }
        
                     
                        // Saved within the shared transaction; nothing is permanent until the
                        // commit.
                        daoBa10.saveOrUpdate(documento);
                        // Recorded only after the save call returns.
                        listAlterados.add(documento.getBa10id());
                    }
                }
            }

            // No document changed: the run is rolled back and reported as a validation error, and
            // the catch below rolls back again and rethrows it.
            if(!algumAlterado)
            {
                RootDAO.rollback(insertTransaction);
                throw new ValidacaoException("Nenhum documento alterado!");
            }

            // The commit is reached only when at least one document changed.
            RootDAO.commit(insertTransaction);
        }
        catch(Exception e)
        {
            // Any failure, including a cancellation or a parameter check, rolls back every
            // document change.
            RootDAO.rollback(insertTransaction);
            throw e;
        }
        finally
        {
            // The session is closed on every path, after commit or rollback.
            RootDAO.closeSession(insertTransaction);
        }

        // Ids of the changed documents, returned only after a successful commit.
        return(listAlterados);
    }
}
