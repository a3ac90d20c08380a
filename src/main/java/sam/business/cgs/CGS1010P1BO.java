/*
 * Business processes that copy production compositions (Ab76) together with their nested processes
 * (Ab761), components (Ab7611) and component items (Ab76111). Each public method opens its own
 * transaction and walks the selected records. For each destination row it reuses the row returned
 * by a unique-key lookup or builds a new one, copies the field values across, and calls
 * saveOrUpdate only on the top object, attaching children through the add methods. Every method
 * checks for cancellation per destination and posts progress through the inherited message. It
 * commits once at the end, rolls back the whole run on any exception and closes the session in
 * every case.
 */
package sam.business.cgs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab76111DAO;
import sam.dao.cgs.Ab7611DAO;
import sam.dao.cgs.Ab761DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab50;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;
import cadastro.Ab76111;

public class CGS1010P1BO extends ProcessoMultitec {
	/**
	 * Copies one source composition onto every item returned by findByMPSBetweenCodigo for
	 * codigoInicial and filtro, under formula formulaDestino. Component quantities are scaled by
	 * fator; every other value is copied as is. All items share one transaction, so a cancellation
	 * or failure on any item also rolls back the items already processed.
	 */
	public void copiarComposicao(final Integer codigoInicial, final Ab76 composicaoOrigem, final Integer formulaOrigem, final ParametrosWhere filtro, final Integer formulaDestino, final Decimal fator) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transacao = null;
		try {
			transacao = this.openTransaction();
			transacao.beginTransaction();
			
			final Ab76DAO ab76DAO = RootDAO.factory.getAb76DAO();
			final Ab761DAO ab761DAO = RootDAO.factory.getAb761DAO();
			final Ab7611DAO ab7611DAO = RootDAO.factory.getAb7611DAO();
			final Ab76111DAO ab76111DAO = RootDAO.factory.getAb76111DAO();
			
			// A null or empty item list raises ValidacaoException before anything is written.
			final List<Ab50> itens = RootDAO.factory.getAb50DAO().findByMPSBetweenCodigo(codigoInicial, filtro);
			if (itens == null || itens.size() <= 0)
				throw new ValidacaoException("Não há itens no intervalo de códigos informado.");
			
			for (Ab50 item : itens) {
				// Checked once per item, before that item is touched. The thrown exception reaches
				// the general catch, so earlier items are rolled back too.
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				super.setMensagem("Copiando Composição - Item " + item.getAb50codigo());
				
				// 1. Verifica se já existe a composicao para a formula informada, senão inclui nova
				Ab76 composicao = ab76DAO.findByUniqueKey(item.getAb50id(), formulaDestino);
				// An existing composition for this item and destination formula is overwritten in
				// place rather than duplicated; otherwise a new one is built.
				if (composicao == null)
					composicao = new Ab76();
				
				composicao.setAa65(composicaoOrigem.getAa65());
				composicao.setAb50(item);
				composicao.setAb76formula(formulaDestino);
				composicao.setAb76dtformula(new Date());
				// The revision counter restarts at zero, and both formula and revision dates are
				// set to now, whether the composition is new or reused.
				composicao.setAb76numrev(0);
				composicao.setAb76dtrev(new Date());
				composicao.setAb76procedim(composicaoOrigem.getAb76procedim());
				composicao.setAb76di(composicaoOrigem.getAb76di());
				// The last-change stamp comes from the current date and logged user, not from the
				// source composition.
				composicao.setAb76du(getDataUsrUltimaAlteracao());
				composicao.setAb76nv(composicaoOrigem.getAb76nv());
				
				// 2. Itera sobre todos os processos, remontando a estrutura
				if (composicao.getAb761s() != null)
					composicao.getAb761s().clear();
				
				// The destination's process collection was emptied just above, so it is rebuilt
				// from the source's processes. A reused process is matched by sequence,
				// destination composition id and Ab73 id before being re-added.
				for (Ab761 processoOrigem : composicaoOrigem.getAb761s()) {
					// 2.1 Se o processo já existe para o item/formula/sequencia, apenas atualiza os dados
					Ab761 processoDestino = ab761DAO.findByUniqueKey(processoOrigem.getAb761seq(), composicao.getAb76id(), processoOrigem.getAb73().getAb73id());
					if (processoDestino == null)
						processoDestino = new Ab761();
					
					processoDestino.setAb73(processoOrigem.getAb73());
					processoDestino.setAb76(composicao);
					processoDestino.setAb761multiplicador(processoOrigem.getAb761multiplicador());
					processoDestino.setAb761incremento(processoOrigem.getAb761incremento());
					processoDestino.setAb761adiantamento(processoOrigem.getAb761adiantamento());
					processoDestino.setAb761ultproc(processoOrigem.getAb761ultproc());
					processoDestino.setAb761seq(processoOrigem.getAb761seq());
					processoDestino.setAb761seqant(processoOrigem.getAb761seqant());

					composicao.addToAb761s(processoDestino);

					// Components left on a reused process are dropped, so the collection is
					// rebuilt only from the source's components.
					if (processoDestino.getAb7611s() != null)
						processoDestino.getAb7611s().clear();
					
					// Components are matched on the destination process id and the component
					// sequence.
					for (Ab7611 componenteOrigem : processoOrigem.getAb7611s()) {
						// 2.1.1 Se já existe o componente, atualiza seus dados
						Ab7611 componenteDestino = ab7611DAO.findByUniqueKey(processoDestino.getAb761id(), componenteOrigem.getAb7611seq());
						if (componenteDestino == null)
							componenteDestino = new Ab7611();
						
						componenteDestino.setAb761(processoDestino);
						componenteDestino.setAb7611seq(componenteOrigem.getAb7611seq());
						componenteDestino.setAb50(componenteOrigem.getAb50());
						componenteDestino.setAb7611formula(componenteOrigem.getAb7611formula());
						componenteDestino.setAb7611formulafci(componenteOrigem.getAb7611formulafci());
						// Only the quantity is scaled, and the product passes through round(6).
						// Example: a source quantity of 2.5 with fator 1.2 gives 3.0.
						componenteDestino.setAb7611qt(componenteOrigem.getAb7611qt().multiply(fator).round(6));
						componenteDestino.setAb7611qtfixa(componenteOrigem.getAb7611qtfixa());
						componenteDestino.setAb7611perda(componenteOrigem.getAb7611perda());
						componenteDestino.setAb7611procedim(componenteOrigem.getAb7611procedim());
						componenteDestino.setAb7611multiplicador(componenteOrigem.getAb7611multiplicador());

						processoDestino.addToAb7611s(componenteDestino);
						
						// Same clearing as for processes, so the component's item collection is
						// rebuilt from the source's items.
						if (componenteDestino.getAb76111s() != null)
							componenteDestino.getAb76111s().clear();
						
						// Items under a component are matched by the destination component id and
						// the item's Ab50 id.
						for (Ab76111 itemOrigem : componenteOrigem.getAb76111s()) {
							// 2.1.1.1 Itera sobre os itens do componente, atualizando seus dados
							Ab76111 itemDestino = ab76111DAO.findByUniqueKey(componenteDestino.getAb7611id(), itemOrigem.getAb50().getAb50id());
							if (itemDestino == null)
								itemDestino = new Ab76111();
							
							itemDestino.setAb7611(componenteDestino);
							itemDestino.setAb50(itemOrigem.getAb50());
							itemDestino.setAb76111fator(itemOrigem.getAb76111fator());
							itemDestino.setAb76111mesclar(itemOrigem.getAb76111mesclar());
							itemDestino.setAb76111procedim(itemOrigem.getAb76111procedim());
							itemDestino.setAb76111seq(itemOrigem.getAb76111seq());
							
							componenteDestino.addToAb76111s(itemDestino);
						}
					}
				}
				
				// Only the composition is passed to saveOrUpdate; processes, components and items
				// are reached through the collections filled above. Nothing is committed until
				// every item is done.
				ab76DAO.saveOrUpdate(composicao);
			}
			
			// A single commit covers the whole item range.
			RootDAO.commit(transacao);
		} catch (ValidacaoException ex) {
			// Validation errors are rolled back and rethrown unchanged, exactly like any other
			// exception in the next catch.
			RootDAO.rollback(transacao);
			throw ex;
		} catch (Exception ex) {
			RootDAO.rollback(transacao);
			throw ex;
		} finally {
			// Runs on success and failure alike, closing the session opened with the transaction.
			RootDAO.closeSession(transacao);
		}
	}
	
	/**
	 * Unlike copiarComposicao, the source changes per item. Each composition found at
	 * formulaOrigem for the selected items is cloned onto the same item under formulaDestino.
	 * Example: with formulaOrigem 1 and formulaDestino 2, an item's formula-1 composition becomes,
	 * or overwrites, its formula-2 composition. The copy rules, the fator scaling and the single
	 * transaction are the same as in copiarComposicao.
	 */
	public void clonarComposicao(final Integer codigoInicial, final ParametrosWhere filtro, final Integer formulaOrigem, final Integer formulaDestino, final Decimal fator) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transacao = null;
		try {
			transacao = this.openTransaction();
			transacao.beginTransaction();
			
			final Ab76DAO ab76DAO = RootDAO.factory.getAb76DAO();
			final Ab761DAO ab761DAO = RootDAO.factory.getAb761DAO();
			final Ab7611DAO ab7611DAO = RootDAO.factory.getAb7611DAO();
			final Ab76111DAO ab76111DAO = RootDAO.factory.getAb76111DAO();
			
			// The query returns composition ids rather than entities; the loop casts the list to
			// Long and fetches each composition with get.
			final List<?> composicoes = ab76DAO.findByMPSBetweenCodigoAndFormula(codigoInicial, filtro, formulaOrigem);
			// No source composition in the range raises ValidacaoException before any write.
			if (composicoes == null || composicoes.size() <= 0)
				throw new ValidacaoException("Não há composições no intervalo de códigos informado.");
			
			for (Long idComposicao : (List<Long>) composicoes) { 
				Ab76 composicaoOrigem = ab76DAO.get(idComposicao, false);
				// The source's own item becomes the destination's item, so source and destination
				// differ only by formula.
				final Ab50 item = composicaoOrigem.getAb50();
				// Cancellation is checked after the source is fetched but before anything is
				// changed for this item.
				if (isCancelado())
					throw new ThreadCanceladaException();
				
				setMensagem("Clonando Composição - Item " + item.getAb50codigo());
				
				// 1. Verifica se já existe a composicao para a formula informada, senão inclui nova
				Ab76 composicao = ab76DAO.findByUniqueKey(item.getAb50id(), formulaDestino);
				if (composicao == null)
					composicao = new Ab76();
				
				composicao.setAa65(composicaoOrigem.getAa65());
				composicao.setAb50(item);
				composicao.setAb76formula(formulaDestino);
				composicao.setAb76dtformula(new Date());
				composicao.setAb76numrev(0);
				composicao.setAb76dtrev(new Date());
				composicao.setAb76procedim(composicaoOrigem.getAb76procedim());
				composicao.setAb76di(composicaoOrigem.getAb76di());
				composicao.setAb76du(getDataUsrUltimaAlteracao());
				composicao.setAb76nv(composicaoOrigem.getAb76nv());
				
				// 2. Itera sobre todos os processos, remontando a estrutura
				if (composicao.getAb761s() != null)
					composicao.getAb761s().clear();
				
				for (Ab761 processoOrigem : composicaoOrigem.getAb761s()) {
					// 2.1 Se o processo já existe para o item/formula/sequencia, apenas atualiza os dados
					Ab761 processoDestino = ab761DAO.findByUniqueKey(processoOrigem.getAb761seq(), composicao.getAb76id(), processoOrigem.getAb73().getAb73id());
					if (processoDestino == null)
						processoDestino = new Ab761();
					
					processoDestino.setAb73(processoOrigem.getAb73());
					processoDestino.setAb76(composicao);
					processoDestino.setAb761multiplicador(processoOrigem.getAb761multiplicador());
					processoDestino.setAb761incremento(processoOrigem.getAb761incremento());
					processoDestino.setAb761adiantamento(processoOrigem.getAb761adiantamento());
					processoDestino.setAb761ultproc(processoOrigem.getAb761ultproc());
					processoDestino.setAb761seq(processoOrigem.getAb761seq());
					processoDestino.setAb761seqant(processoOrigem.getAb761seqant());
					
					composicao.addToAb761s(processoDestino);

					if (processoDestino.getAb7611s() != null)
						processoDestino.getAb7611s().clear();
					
					for (Ab7611 componenteOrigem : processoOrigem.getAb7611s()) {
						// 2.1.1 Se já existe o componente, atualiza seus dados
						Ab7611 componenteDestino = ab7611DAO.findByUniqueKey(processoDestino.getAb761id(), componenteOrigem.getAb7611seq());
						if (componenteDestino == null)
							componenteDestino = new Ab7611();
						
						componenteDestino.setAb761(processoDestino);
						componenteDestino.setAb7611seq(componenteOrigem.getAb7611seq());
						componenteDestino.setAb50(componenteOrigem.getAb50());
						componenteDestino.setAb7611formula(componenteOrigem.getAb7611formula());
						componenteDestino.setAb7611formulafci(componenteOrigem.getAb7611formulafci());
						// Quantity scaling and rounding work as in copiarComposicao.
						componenteDestino.setAb7611qt(componenteOrigem.getAb7611qt().multiply(fator).round(6));
						componenteDestino.setAb7611qtfixa(componenteOrigem.getAb7611qtfixa());
						componenteDestino.setAb7611perda(componenteOrigem.getAb7611perda());
						componenteDestino.setAb7611procedim(componenteOrigem.getAb7611procedim());
						componenteDestino.setAb7611multiplicador(componenteOrigem.getAb7611multiplicador());

						processoDestino.addToAb7611s(componenteDestino);
						
						if (componenteDestino.getAb76111s() != null)
							componenteDestino.getAb76111s().clear();
						
						for (Ab76111 itemOrigem : componenteOrigem.getAb76111s()) {
							// 2.1.1.1 Itera sobre os itens do componente, atualizando seus dados
							Ab76111 itemDestino = ab76111DAO.findByUniqueKey(componenteDestino.getAb7611id(), itemOrigem.getAb50().getAb50id());
							if (itemDestino == null)
								itemDestino = new Ab76111();
							
							itemDestino.setAb7611(componenteDestino);
							itemDestino.setAb50(itemOrigem.getAb50());
							itemDestino.setAb76111fator(itemOrigem.getAb76111fator());
							itemDestino.setAb76111mesclar(itemOrigem.getAb76111mesclar());
							itemDestino.setAb76111procedim(itemOrigem.getAb76111procedim());
							itemDestino.setAb76111seq(itemOrigem.getAb76111seq());
							
							componenteDestino.addToAb76111s(itemDestino);
						}
					}
				}
				
				// Each clone is saved in turn; all of them are committed together after the loop.
				ab76DAO.saveOrUpdate(composicao);
			}
			
			RootDAO.commit(transacao);
		} catch (ValidacaoException ex) {
			RootDAO.rollback(transacao);
			throw ex;
		} catch (Exception ex) {
			RootDAO.rollback(transacao);
			throw ex;
		} finally {
			RootDAO.closeSession(transacao);
		}
	}
	
	/**
	 * Copies a selection of processes from one item's composition into the compositions of many
	 * items. The sources are the processes of the item's formulaOrigem composition that match
	 * filtroProcesso and the sequence range seqInicial to seqFinal. The destinations are the
	 * formulaDestino compositions of the items selected by codigoInicial and filtroItem.
	 * Quantities are copied without any factor.
	 */
	public void copiarProcesso(final Integer codigoInicial, final Ab50 item, final Integer formulaOrigem, final ParametrosWhere filtroProcesso, final Integer seqInicial, final Integer seqFinal, final ParametrosWhere filtroItem, final Integer formulaDestino) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transacao = null;
		try {
			transacao = openTransaction();
			transacao.beginTransaction();
			
			final Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			final Ab76DAO ab76DAO = RootDAO.factory.getAb76DAO();
			final Ab761DAO ab761DAO = RootDAO.factory.getAb761DAO();
			final Ab7611DAO ab7611DAO = RootDAO.factory.getAb7611DAO();
			final Ab76111DAO ab76111DAO = RootDAO.factory.getAb76111DAO();
			
			// A missing source composition fails before any work; the message names the item code
			// and formula.
			final Long idComposicaoOrigem = ab76DAO.findIdComposicaoByItemAndFormula(item.getAb50id(), formulaOrigem);
			if (idComposicaoOrigem == null)
				throw new ValidacaoException("Não foi encontrada a composição para o item " + item.getAb50codigo() + " fórmula " + formulaOrigem + ".");
			
			final List<Ab761> processosOrigem = ab761DAO.findByIdComposicaoBetweenProcessoAndSeq(idComposicaoOrigem, filtroProcesso, seqInicial, seqFinal);
			if (processosOrigem == null || processosOrigem.size() == 0)
				throw new ValidacaoException("Não foram encontrados processos para o item " + item.getAb50codigo() + " fórmula " + formulaOrigem + " com base nos filtros de tela.");
			
			// Collects the Ab73 id of each selected process; only these ids, not the sequence
			// range, are passed to the deletes below. Duplicate ids collapse in the set.
			final Set<Long> idsItens = new HashSet<Long>();
			for (Ab761 processo : processosOrigem) {
				idsItens.add(processo.getAb73().getAb73id());
			}
			
			// Destination items are fetched as ids only; each id is then used to look up that
			// item's formulaDestino composition.
			final List<Long> idsItensDestino = ab50DAO.findIdsByMPSBetweenCodigo(codigoInicial, filtroItem);
			if (idsItensDestino == null || idsItensDestino.size() == 0)
				throw new ValidacaoException("Não há itens no intervalo de códigos informado.");
			
			// Set once any process is saved. It stays false when none of the selected items has a
			// formulaDestino composition.
			boolean copiado = false;
			
			for (Long idItem : idsItensDestino) {
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				final Long idComposicaoDestino = ab76DAO.findIdComposicaoByItemAndFormula(idItem, formulaDestino);
				// An item without a composition at the destination formula is skipped silently;
				// this method never creates a composition.
				if (idComposicaoDestino == null) 
					continue;
				
				// 1. Apaga os processos informados
				ab76111DAO.deleteByIdComposicaoAndProcesso(idComposicaoDestino, idsItens);
				// Deletes run from the deepest level up (items, components, then processes), so
				// child rows are removed before their parent rows.
				ab7611DAO.deleteByIdComposicaoAndProcesso(idComposicaoDestino, idsItens);
				ab761DAO.deleteByIdComposicaoAndProcesso(idComposicaoDestino, idsItens);
				
				// 2. Insere os processos apagados novamente
				for (Ab761 processo : processosOrigem) {
					// 2.1 Se o processo já existe para o item/formula/sequencia, apenas atualiza os dados
					Ab761 processoDestino = ab761DAO.findByUniqueKey(processo.getAb761seq(), idComposicaoDestino, processo.getAb73().getAb73id());
					
					// A process not found by the lookup gets the next sequence after the highest
					// in the destination composition, with previous sequence 0. A process that is
					// found keeps its own sequence and previous sequence.
					Integer seqAnterior = 0;
					Integer seq = 0;
					if (processoDestino == null) {
						processoDestino = new Ab761();
						// Obtem proximo numero sequencial para o processo
						Integer ultimaSeq = ab761DAO.findUltimaSeqByComposicao(idComposicaoDestino);
						if (ultimaSeq == null)
							ultimaSeq = 0;
						
						// Example: if the composition's highest sequence is 40, the new process
						// gets 41; a null result counts as 0 and gives 1.
						seq = ultimaSeq + 1;
					} else {
						seq = processoDestino.getAb761seq();
						seqAnterior = processoDestino.getAb761seqant();
					}
					
					processoDestino.setAb73(processo.getAb73());
					// The parent is set through load with the destination id, since only
					// destination composition ids are at hand here.
					processoDestino.setAb76(ab76DAO.load(idComposicaoDestino));
					processoDestino.setAb761multiplicador(processo.getAb761multiplicador());
					processoDestino.setAb761incremento(processo.getAb761incremento());
					processoDestino.setAb761adiantamento(processo.getAb761adiantamento());
					processoDestino.setAb761ultproc(processo.getAb761ultproc());
					processoDestino.setAb761seq(seq);
					processoDestino.setAb761seqant(seqAnterior);
					
					if (processoDestino.getAb7611s() != null)
						processoDestino.getAb7611s().clear();
					
					for (Ab7611 componenteOrigem : processo.getAb7611s()) {
						// 2.1.1 Se já existe o componente, atualiza seus dados
						Ab7611 componenteDestino = ab7611DAO.findByUniqueKey(processoDestino.getAb761id(), componenteOrigem.getAb7611seq());
						if (componenteDestino == null)
							componenteDestino = new Ab7611();
						
						componenteDestino.setAb761(processoDestino);
						componenteDestino.setAb7611seq(componenteOrigem.getAb7611seq());
						componenteDestino.setAb50(componenteOrigem.getAb50());
						componenteDestino.setAb7611formula(componenteOrigem.getAb7611formula());
						componenteDestino.setAb7611formulafci(componenteOrigem.getAb7611formulafci());
						// Unlike the composition copies, the quantity is copied without being
						// multiplied by any factor.
						componenteDestino.setAb7611qt(componenteOrigem.getAb7611qt());
						componenteDestino.setAb7611qtfixa(componenteOrigem.getAb7611qtfixa());
						componenteDestino.setAb7611perda(componenteOrigem.getAb7611perda());
						componenteDestino.setAb7611procedim(componenteOrigem.getAb7611procedim());
						componenteDestino.setAb7611multiplicador(componenteOrigem.getAb7611multiplicador());

						processoDestino.addToAb7611s(componenteDestino);
						
						if (componenteDestino.getAb76111s() != null)
							componenteDestino.getAb76111s().clear();
						
						for (Ab76111 itemOrigem : componenteOrigem.getAb76111s()) {
							// 2.1.1.1 Itera sobre os itens do componente, atualizando seus dados
							Ab76111 itemDestino = ab76111DAO.findByUniqueKey(componenteDestino.getAb7611id(), itemOrigem.getAb50().getAb50id());
							if (itemDestino == null)
								itemDestino = new Ab76111();
							
							itemDestino.setAb7611(componenteDestino);
							itemDestino.setAb50(itemOrigem.getAb50());
							itemDestino.setAb76111fator(itemOrigem.getAb76111fator());
							itemDestino.setAb76111mesclar(itemOrigem.getAb76111mesclar());
							itemDestino.setAb76111procedim(itemOrigem.getAb76111procedim());
							itemDestino.setAb76111seq(itemOrigem.getAb76111seq());
							
							componenteDestino.addToAb76111s(itemDestino);
						}
					}
					
					// Each process is saved individually, with its components and items attached
					// through the collections filled above.
					ab761DAO.saveOrUpdate(processoDestino);
					
					copiado = true;
				}
			}
			
			// Reached only after every destination item was tried. The exception lands in the
			// ValidacaoException catch, which rolls back the deletes too.
			if (!copiado)
				throw new ValidacaoException("Não foi copiado processo devido a não encontrar composição destino dos itens informados.");
			
			RootDAO.commit(transacao);
		} catch (ValidacaoException ex) {
			RootDAO.rollback(transacao);
			throw ex;
		} catch (Exception ex) {
			RootDAO.rollback(transacao);
			throw ex;
		} finally {
			RootDAO.closeSession(transacao);
		}
	}

	/**
	 * Builds the last-change stamp: the current date formatted ddMMyyyy, a semicolon, then the
	 * logged user's getAa30user() value. With no logged user, the semicolon is followed by a
	 * single space. Example shape: eight date digits, ';', user value.
	 */
	private String getDataUsrUltimaAlteracao() {
		String dataUsuario = new SimpleDateFormat("ddMMyyyy").format(new Date());
		if (getVariaveisDoSistema().getUsuarioLogado() != null) 
			dataUsuario += ";" + getVariaveisDoSistema().getUsuarioLogado().getAa30user(); 
		else 
			dataUsuario += "; ";
		return dataUsuario;
	}
}
