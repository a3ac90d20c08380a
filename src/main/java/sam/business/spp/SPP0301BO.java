/*
 * Builds a production batch (Ba11) of sub-documents (Ba111) from the composition items (Ba101) of
 * the selected production documents (Ba10), inside one transaction that is rolled back on any
 * exception. criarSubDocumento drives the flow. criarDadosGerais turns each item into a new
 * sub-document through comporBa111, or merges it into an existing one through agruparProcessos
 * when montarStringDeComparacao yields a key already seen; quantities come from obterQtdeProcesso.
 * After an optional stock reservation in verificarEstoqueDisponivelSubProdutos, the batch is
 * saved, items are linked back to their sub-documents, Ba112 dependencies are built between
 * sub-documents, and the source documents get status 1. The loops check isCancelado and throw
 * ThreadCanceladaException, and progress text goes through setMensagem.
 */
package sam.business.spp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.cgs.Ab59BO;
import sam.business.cgs.Ab76BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.spp.Ba1011DAO;
import sam.dao.spp.Ba1012DAO;
import sam.dao.spp.Ba1013DAO;
import sam.dao.spp.Ba101DAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.spp.Ba112DAO;
import sam.dao.spp.Ba11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.Custom;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba1011;
import sam.vo.batch.Ba1012;
import sam.vo.batch.Ba1013;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1111;
import sam.vo.batch.Ba1112;
import sam.vo.batch.Ba1113;
import sam.vo.batch.Ba1114;
import sam.vo.batch.Ba112;

/**
 * BO referente ao programa de Criação de subdocumento.
 */
public class SPP0301BO extends ProcessoMultitec {

    /**
     * Each DAO and business object is taken once from the shared factories when the instance is
     * built, and is then reused by the methods below; verificarEstoqueDisponivelSubProdutos
     * fetches its own extra ones on each call.
     */
    private Ba10DAO ba10dao = RootDAO.factory.getBa10DAO();

    private Ba101DAO ba101dao = RootDAO.factory.getBa101DAO();

    private Ba1011DAO ba1011dao = RootDAO.factory.getBa1011DAO();

    private Ba1012DAO ba1012dao = RootDAO.factory.getBa1012DAO();

    private Ba1013DAO ba1013dao = RootDAO.factory.getBa1013DAO();

    private Ba11DAO ba11dao = RootDAO.factory.getBa11DAO();

    private Ba111DAO ba111dao = RootDAO.factory.getBa111DAO();

    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

    private Ba112DAO ba112dao = RootDAO.factory.getBa112DAO();

    /**
     * Used only to generate missing lote and série values for last-process sub-documents when
     * CTRLLOTESERIE is 2.
     */
    private SPPBO sppBo = ProcessoMultitec.factory.getSPPBO();

    /**
     * Converts stored times to seconds: obterSegundosOriginal feeds the grouping key, and
     * obterSegundosCalculado recomputes lead, activity and resource times for a given process
     * quantity.
     */
    private Ab76BO ab76Bo = ProcessoMultitec.factory.getAb76BO();

    /**
     * @param ids
     * @param identificacao
     * @param mesmoNumero
     * @param verificarEstoque
     * @param data
     * @throws ThreadCanceladaException
     * @throws Exception
     * @throws ValidacaoException 
     */
    @Custom(projeto = "Cliente Alfa, Cliente Beta")
    public void criarSubDocumento(Set<Long> ids, String identificacao, boolean mesmoNumero,
	    boolean verificarEstoque, Date data) throws ThreadCanceladaException, Exception, ValidacaoException {
	// Kept null until opened, so a failure while reading the parameters reaches the catch and
	// finally blocks with transaction still null.
	Transaction transaction = null;
	try {
	    // parâmetros de controle de lote, série e número de ordem
	    Decimal ctrlLoteOpcao = ab01Dao.findOneDecimalByCcp("CTRLLOTEOPCAO", "SPP");
	    Decimal ctrlLoteDigProd = ab01Dao.findOneDecimalByCcp("CTRLLOTEDIGPROD", "SPP");
	    Decimal ctrlSerieOpcao = ab01Dao.findOneDecimalByCcp("CTRLSERIEOPCAO", "SPP");
	    Decimal ctrlSerieDigProd = ab01Dao.findOneDecimalByCcp("CTRLSERIEDIGPROD", "SPP");
	    // These values are passed unchanged to sppBo.obterLote and obterSerie; CTRLLOTESERIE also
	    // decides, in the sub-document loop, whether those calls happen at all.
	    Decimal ctrlLoteSerie = ab01Dao.findOneDecimalByCcp("CTRLLOTESERIE", "SPP");
	    Decimal ctrlNumOrdLote = ab01Dao.findOneDecimalByCcp("CTRLNUMORDLOTE", "SPP");
	    Decimal ctrlNumOrdSerie = ab01Dao.findOneDecimalByCcp("CTRLNUMORDSERIE", "SPP");

	    // Opening the transaction before any write keeps the batch save, the Ba101 links, the
	    // dependencies and the status change in one unit, committed only at the end.
	    transaction = super.openTransaction();
	    transaction.beginTransaction();
	    setMensagem("Criando Batch");
	    /* pega os itens de composição dos documentos selecionados */
	    List itemsComposicao = ba101dao.findByDocumentos(ids);
	    /*
	     * Cria o batch (BA11) preenchendo campos padrão.
	     */
	    Ba11 batch = new Ba11();
	    // The company is the centralizing one for the BA module, taken from the system variables.
	    batch.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora("BA"));
	    batch.setBa11data(data);
	    batch.setBa11stat(0);
	    batch.setBa11ident(identificacao);
	    // Uses the value returned by findUltimoNumero as is; nothing is incremented here.
	    batch.setBa11num(ba11dao.findUltimoNumero());
	    /* Este método altera ou inclusive inclui um filho a
	     * entidade pai (BA11, BA111, BA1111).
	     */
	    criarDadosGerais(itemsComposicao, batch, mesmoNumero);

	    // Reset to 0 so that only verificarEstoqueDisponivelSubProdutos can set it to 1, which it
	    // does when at least one reservation row was generated.
	    batch.setBa11sce(0);
	    // The reservation runs before the first save, so the quantities and times it changes on
	    // the sub-documents are written by that save.
	    if(verificarEstoque){ // Se indicou no formulário para verificar os estoques
		verificarEstoqueDisponivelSubProdutos(batch);
		}
	    // Salva o batch (BA11) e seus filhos
	    ba11dao.saveOrUpdate(batch);
	    setMensagem("Alterando dados nos documentos de produ\u00e7\u00e3o originais");
	    // Collects the ids of the production documents that ended up with at least one
	    // sub-document detail; only these get their status changed at the end.
	    Set compositionId = new HashSet();
	    // Holds, per composition item id, the id of the first sub-document found holding it; this
	    // map drives both the Ba101 update loop and the dependency loop below.
	    Map mapSubDocumentoItemBatch = new HashMap(); //Map<Ba101id, Ba111id>
	    
	    /*
	     * O item abaixo percorre todos os sub-documentos (objetos BA111)
	     */
	    if (batch.getBa111s() != null && batch.getBa111s().size() > 0) {
		// Runs after the first save; the sub-document ids stored in mapSubDocumentoItemBatch are
		// read from the sub-documents at this point.
		for (Iterator iterator = batch.getBa111s().iterator(); iterator.hasNext();) {
		    Ba111 batchSubDocument = (Ba111) iterator.next();
		    if (super.isCancelado()) {
		        throw new ThreadCanceladaException();
		    }
		    /* Último processo com CTRLLOTESERIE = 2:
		     * gera o lote e a série do sub-documento que estiverem vazios.
		     */
		    if (ctrlLoteSerie.intValue() == 2 && batchSubDocument.getBa111ultproc().equals(1)) {
			String lote = batchSubDocument.getBa111lote();
			String serie = batchSubDocument.getBa111serie();
			// obterLote receives the sub-document number besides the item and the parameters;
			// obterSerie does not.
			if(lote == null)
			    lote = sppBo.obterLote(batchSubDocument.getAb50(),2, 
				    batchSubDocument.getBa111num(), ctrlLoteSerie.intValue(), 
				    ctrlLoteOpcao.intValue(), ctrlLoteDigProd.intValue(), 
				    ctrlNumOrdLote.intValue());
			if(serie == null)
			    serie = sppBo.obterSerie(batchSubDocument.getAb50(),2, 
				    ctrlLoteSerie.intValue(), ctrlSerieOpcao.intValue(), 
				    ctrlSerieDigProd.intValue(), ctrlNumOrdSerie.intValue());
			
			batchSubDocument.setBa111lote(lote);
			batchSubDocument.setBa111serie(serie);
			ba111dao.saveOrUpdate(batchSubDocument);
		    }
		    if (batchSubDocument.getBa1111s() != null && batchSubDocument.getBa1111s().size() > 0) {
			for (Iterator iterator2 = batchSubDocument.getBa1111s().iterator(); iterator2.hasNext();) {
			    Ba1111 batchSubDocumentDetail = (Ba1111) iterator2.next();
			    if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			    }
			    Ba101 compositionItem = batchSubDocumentDetail.getBa101();
				// The containsKey check keeps the first sub-document seen for an item, so a later
				// detail for the same item does not replace it.
				if (!mapSubDocumentoItemBatch.containsKey(compositionItem.getBa101id())) {
				    mapSubDocumentoItemBatch.put(compositionItem.getBa101id(), batchSubDocumentDetail.getBa111().getBa111id());
				}
			    // The item's production document is what receives the status update at the end.
			    Ba10 composition = compositionItem.getBa10();
			    if (!compositionId.contains(composition.getBa10id())) {
				compositionId.add(composition.getBa10id());
			    }
			}
		    }
		}
	    }
	    /* 
	     * Após salvar o batch com seus sub-documentos, 
	     * vincula cada item de composição ao seu sub-documento.
	     */
	    setMensagem("Alterando dados nos documentos de produ\u00e7\u00e3o (processo) originais");
	    // Writes the link from each composition item to its sub-document through the DAO. The
	    // dependency loop reads that link back with ba101dao.get, so this loop must run first.
	    for (Iterator iterator = mapSubDocumentoItemBatch.keySet().iterator(); iterator.hasNext();) {
		if (super.isCancelado()) {
		    throw new ThreadCanceladaException();
		}
		Long idCompositionItem = (Long) iterator.next();
		Long idBatchSubDocument = (Long) mapSubDocumentoItemBatch.get(idCompositionItem);
		ba101dao.updateSubDocumento(idCompositionItem, idBatchSubDocument);
	    }
	    setMensagem("Criando depend\u00eancias entre os sub-documentos");
	    /*
	     * Para cada item de composição, cria a dependência (BA112) entre o
	     * sub-documento do item e o sub-documento do item superior.
	     */
	    Set uks = new HashSet();
	    // Walks the same item ids again. For each one, the item's own sub-document becomes the
	    // dependent side (subdoc), and the sub-document of the item referenced by getBa101 becomes
	    // the superior side (sup).
	    for (Iterator iterator = mapSubDocumentoItemBatch.keySet().iterator(); iterator.hasNext();) {
		if (super.isCancelado()) {
		    throw new ThreadCanceladaException();
		}
		Long idCompositionItem = (Long) iterator.next();
		// Reloaded after updateSubDocumento so that getBa111 returns the link just written.
		Ba101 compositionItemPai = ba101dao.get(idCompositionItem);
		Ba112 ba112 = new Ba112();
		ba112.setBa111ByBa112subdoc(compositionItemPai.getBa111());
		/* 
		 * Sem item superior (ou se não for encontrado), a dependência
		 * fica sem sub-documento superior (BA112SUP).
		 */
		Ba111 subDocumentoBA111 = null;
		if (compositionItemPai.getBa101() != null) {
		    // The two-argument get may return null, in which case sup stays null, as it does for
		    // an item with no getBa101.
		    Ba101 compositionItemFilho = ba101dao.get(compositionItemPai.getBa101().getBa101id(), false);
		    if (compositionItemFilho != null)
			subDocumentoBA111 = compositionItemFilho.getBa111();
		}
		ba112.setBa111ByBa112sup(subDocumentoBA111);
	    	// The item's proportional quantity is copied onto the dependency.
	    	ba112.setBa112qtprop(compositionItemPai.getBa101qtprop());
	    	// The key is an inner instance bound to this Ba112; uks keeps the keys added so far,
	    	// so only the first dependency with a given key enters the batch.
	    	Ba112.BaseDependenciaSubDoc base = ba112.new BaseDependenciaSubDoc();
	    	if (!uks.contains(base)) {
	    	    uks.add(base);
		    	batch.addToBa112s(ba112);
	    	}
	    }
	    // Second save, this time persisting the Ba112 dependencies; the same-level search below
	    // queries the DAO and needs them stored.
	    ba11dao.saveOrUpdate(batch);
	    setMensagem("Verificando e criando depend\u00eancias entre os sub-documentos do mesmo n\u00edvel");
	    // Verificar se há processos duplicados do mesmo nível
	    boolean duplicou = false;
	    // Starts from the dependencies of this batch's last-process sub-documents, as returned by
	    // the DAO.
	    List lista = ba112dao.findUltimosProcessoByBatch(batch.getBa11id());
	    if(lista != null && lista.size() > 0){
		// Se ultimos encontrou, buscar duplicados dele  
		for (Iterator iterator = lista.iterator(); iterator.hasNext();) {
		    Ba112 ultimosNaoDuplicados = (Ba112) iterator.next();
		    // Buscar duplicados (do mesmo nível) do ultimos
		    List listaNaoUltimos = ba112dao.
			    findNaoUltimosProcessoByBatchANDItemSubDocSuperior(batch.getBa11id(), 
				ultimosNaoDuplicados.getBa111ByBa112subdoc().getAb50().getAb50id(), 
				ultimosNaoDuplicados.getBa111ByBa112sup() != null? ultimosNaoDuplicados.getBa111ByBa112sup().getBa111id() : null);
			    // Candidates share the item (Ab50 id) of the last-process sub-document and its
			    // superior sub-document, or have no superior when that one is null.
			    if (listaNaoUltimos != null && listaNaoUltimos.size() > 0) {
				//Se NÃO ultimos encontrou
				List lista2 = ba101dao.findDocsProdBySubDoc(ultimosNaoDuplicados.getBa111ByBa112subdoc().getBa111id());
				for (Iterator iterator2 = listaNaoUltimos.iterator(); iterator2.hasNext();) {
				    Ba112 duplicado = (Ba112) iterator2.next();
				    if(lista2.equals(ba101dao.findDocsProdBySubDoc(duplicado.getBa111ByBa112subdoc().getBa111id()))){
					// Aqui incluir no batch e setar booleano como true
					duplicou = true;
					// The new dependency makes the duplicate's sub-document depend on the
					// last-process sub-document and keeps the duplicate's proportional quantity;
					// no uks check applies to these.
					Ba112 lancar = new Ba112();
					lancar.setBa111ByBa112subdoc(duplicado.getBa111ByBa112subdoc());
					lancar.setBa111ByBa112sup(ultimosNaoDuplicados.getBa111ByBa112subdoc());
					lancar.setBa112qtprop(duplicado.getBa112qtprop());
					batch.addToBa112s(lancar);
				    }
				}
					
			        
			    }
	    	}
	    }
	    	
	    // A third save happens only when something was added above.
	    if(duplicou)
		ba11dao.saveOrUpdate(batch);
	    
	    // compositionId is created above and is never null here; the size check skips the update
	    // when no sub-document had details.
	    if (compositionId != null && compositionId.size() > 0) {
		if (super.isCancelado()) {
		    throw new ThreadCanceladaException();
		}
		// Status 1 is written for all recorded production documents in one DAO call.
		ba10dao.updateStatusDocumentos(compositionId, 1);
	    }
	    // Commit comes only after every step; any exception before this point undoes the batch,
	    // the links, the dependencies and the status change together.
	    RootDAO.commit(transaction);
	} catch (ValidacaoException cme) {
	    // Both catch blocks roll back and rethrow the same exception, so callers receive
	    // ValidacaoException messages unchanged.
	    RootDAO.rollback(transaction);
	    throw cme;
	} catch (Exception e) {
	    RootDAO.rollback(transaction);
	    throw e;
	} finally {
	    // Runs on success and on failure alike.
	    RootDAO.closeSession(transaction);
	}
    }

    /**
     * @param itensComposicao
     * @param batch
     * @param mesmoNumero
     * @throws Exception
     */
    private void criarDadosGerais(List<Ba101> itensComposicao, Ba11 batch, boolean mesmoNumero)
	    throws ThreadCanceladaException, Exception {
	// With no items the method does nothing and leaves the batch without sub-documents; the
	// parameter checks below then never run.
	if (itensComposicao != null && itensComposicao.size() > 0) {
	    /* MESMONUMDOCPRODSUBDOC = 1: o sub-documento terá o mesmo número do documento de produção. */
	    Decimal mesmoNumDocProdSubDoc = ab01Dao.findOneDecimalByCcp("MESMONUMDOCPRODSUBDOC", "SPP");
	    // Unlike the lot parameters read in criarSubDocumento, this parameter is required.
	    if(mesmoNumDocProdSubDoc == null)
		throw new ValidacaoException("Par\u00e2metro MESMONUMDOCPRODSUBDOC - SPP n\u00e3o cadastrado.");
	    // With MESMONUMDOCPRODSUBDOC = 1, the caller must pass mesmoNumero as true; otherwise the
	    // whole run fails with a validation error before any sub-document is built.
	    if(mesmoNumDocProdSubDoc.intValue() == 1 && !mesmoNumero){
		throw new ValidacaoException("A parametriza\u00e7\u00e3o do sistema est\u00e1 indicando que o sub-documento ter\u00e1 o mesmo n\u00famero do documento de produ\u00e7\u00e3o."
			+"\nPortanto, os mesmos devem ser criados de forma individualizada.");
	    }
	    // QTDECQTDES is required; its integer value is passed to montarStringDeComparacao.
	    Decimal qtdeDecimais = ab01Dao.findOneDecimalByCcp("QTDECQTDES", "AB01");
	    if(qtdeDecimais == null)
		throw new ValidacaoException("Par\u00e2metro QTDECQTDES - AB01 n\u00e3o encontrado.");
	    // CTRLLOTESERIE decides, further down, whether lote and série are copied from the
	    // production document.
	    Decimal ctrlLoteSerie = ab01Dao.findOneDecimalByCcp("CTRLLOTESERIE", "SPP");
	    // Maps each comparison key to the sub-document created for it; it is filled only when
	    // mesmoNumero is false.
	    Map<String, Ba111> mapSubDoc = new HashMap<String, Ba111>();
	    String stringCompara = null;

	    // The first new sub-document gets this value itself, and each later one gets the next
	    // integer: with 40 returned, three new sub-documents get 40, 41 and 42.
	    int seqNumSubDoc = ba111dao.findUltimoNumero();
	    for (Iterator iterator = itensComposicao.iterator(); iterator.hasNext();) {
		Ba101 itemComposicao = (Ba101) iterator.next();
	        if (super.isCancelado()) {
		    throw new ThreadCanceladaException();
	        }
		Ba10 composition = itemComposicao.getBa10();
		setMensagem("Criando sub-documento do documento "+composition.getBa10num());
		// With the parameter at 1, the counter restarts from the production document number for
		// every item. Every new sub-document of document 7 is therefore numbered 7, and the
		// increment below has no lasting effect.
		if(mesmoNumDocProdSubDoc.intValue() == 1)	
		    seqNumSubDoc = composition.getBa10num();
		stringCompara = "";
		// With mesmoNumero the key stays empty and is never stored, so no grouping happens.
		if(!mesmoNumero)	
		    stringCompara = montarStringDeComparacao(itemComposicao,qtdeDecimais.intValue());
		Ba111 batchSubDocument = null;
		
		// Merging needs three things: mesmoNumero false, the item's Ab73 flagged agrupavel = 1,
		// and a sub-document already stored under the same key. An item whose key has not been
		// seen always creates a new sub-document.
		if(!mesmoNumero && itemComposicao.getAb73().getAb73agrupavel().equals(1) && mapSubDoc.containsKey(stringCompara)){
		    // Agrupa no sub-documento já criado para a mesma stringCompara
		    batchSubDocument = mapSubDoc.get(stringCompara);
		    agruparProcessos(itemComposicao, batchSubDocument);

		}else{
		    // Cria normal
		    batchSubDocument = new Ba111();
		    
		    /*
		     * Este método altera ou inclusive inclui um filho a
		     * entidade pai (BA111, BA1112, BA1113, BA1114).
		     */
		    comporBa111(composition, itemComposicao, batch, batchSubDocument);
		    // Only new sub-documents consume a number; merged items reuse the existing one.
		    batchSubDocument.setBa111num(seqNumSubDoc);
		    seqNumSubDoc++;
		    
		    // An item with a non-groupable Ab73 but an existing key still creates its own
		    // sub-document and replaces the map entry, so later groupable items merge into the
		    // newest one.
		    if(!mesmoNumero)
			mapSubDoc.put(stringCompara, batchSubDocument);
		}
		/* 
		 * CTRLLOTESERIE = 1: lote e série do último processo
		 * iguais aos do documento de origem.
		 */
		if(ctrlLoteSerie.intValue() == 1 && batchSubDocument.getBa111ultproc().equals(1)){ // Se for o último processo encontrado
		    batchSubDocument.setBa111lote(composition.getBa10lote());
		    batchSubDocument.setBa111serie(composition.getBa10serie());
		}
		
		// Every item gets its own Ba1111 detail, whether it created the sub-document or merged
		// into it; criarSubDocumento later reads these details to link items and documents.
		Ba1111 batchSubDocumentDetail = new Ba1111();
		batchSubDocumentDetail.setBa101(itemComposicao);
		batchSubDocument.addToBa1111s(batchSubDocumentDetail);
		// Also called for merged items, with the same sub-document object that is already in the
		// batch.
		batch.addToBa111s(batchSubDocument);
	    }
	}
    }

    /**
     * Monta a chave de comparação (processo, item, atividades e recursos)
     * usada para agrupar processos.
     * 
     * @throws Exception
     */
    private String montarStringDeComparacao(Ba101 itemComposicao, int qtdeDecimais) 
	    throws ThreadCanceladaException, Exception {
	setMensagem("Criando sub-documento do documento <br>Comparando processos, atividades e recursos...");

	// The key has up to four sections separated by '|': the header, component pairs, activity
	// times and resource times, with '_' between the entries of a section.
	StringBuilder stringBuilder = new StringBuilder();
	
	// The header holds the Ab73 id, item id, lead time, multiplier, increment and last-process
	// flag, each followed by '-', with '|' after the flag.
	stringBuilder.append(itemComposicao.getAb73().getAb73id()).append("-");
	stringBuilder.append(itemComposicao.getAb50().getAb50id()).append("-");
	stringBuilder.append(itemComposicao.getBa101adiantamento()).append("-");
	stringBuilder.append(itemComposicao.getBa101multiplicador()).append("-");
	stringBuilder.append(itemComposicao.getBa101incremento()).append("-");
	Decimal qtdeProp = itemComposicao.getBa101qtprop();
	
	stringBuilder.append(itemComposicao.getBa101ultproc()).append("|");
	
	// Total units is the document quantity times the item's proportional quantity, rounded to 6
	// places: 100 × 0.25 gives 25. It is passed to every time conversion below.
	Decimal totalUnidades = itemComposicao.getBa10().getBa10qta().multiply(qtdeProp).round(6);
	
	// Each component row contributes 'seq-item'. Components 1/100 and 2/200 give '1-100_2-200_',
	// and the last '_' is then replaced by '|'.
	ListResultSet idsItensComp = ba1011dao.concatenaColunas(itemComposicao.getBa101id());
	if(idsItensComp != null && idsItensComp.size() > 0){
	    for (int i = 0; i < idsItensComp.size(); i++) {
		Integer ba1011seq = idsItensComp.getInteger(i, "ba1011seq");
		Long ba1011item = idsItensComp.getLong(i, "ba1011item");
		
		stringBuilder.append(ba1011seq+"-"+ba1011item).append("_");
	    }
	    stringBuilder.replace(stringBuilder.length()-1, stringBuilder.length(),"|");
	    
	}
	
	// Activity entries take column 0 as text, then the seconds from obterSegundosOriginal using
	// columns 1 to 3 and totalUnidades, so the key compares converted times rather than the stored
	// ones.
	ListResultSet tempoAtividadeProdutivo1 = ba1012dao.concatenaColunas(itemComposicao.getBa101id());
	if(tempoAtividadeProdutivo1 != null && tempoAtividadeProdutivo1.size() > 0){
	    for (int i = 0; i < tempoAtividadeProdutivo1.size(); i++) {
		
		stringBuilder.append(tempoAtividadeProdutivo1.getString(i, 0)).append("-");
		Integer ba1012tempo = tempoAtividadeProdutivo1.getInteger(i, 1);
		Decimal ab37feitatpo = tempoAtividadeProdutivo1.getDecimal(i, 2);
		Integer ba10unidade = tempoAtividadeProdutivo1.getInteger(i, 3);
		
		stringBuilder.append(ab76Bo.obterSegundosOriginal(ba1012tempo,
			ab37feitatpo, totalUnidades, ba10unidade)).append("_");
	    }
	    stringBuilder.replace(stringBuilder.length()-1, stringBuilder.length(),"|");
	}
	
	// Resource entries follow the activity format but get no closing '|' here.
	ListResultSet recursos = ba1013dao.concatenaColunas(itemComposicao.getBa101id());
	if(recursos != null && recursos.size() > 0){
	    for (int i = 0; i < recursos.size(); i++) {
		
		stringBuilder.append(recursos.getString(i, 0)).append("-");
		Integer ba1013tempo = recursos.getInteger(i, 1);
		
		Decimal ab43feitatpo = recursos.getDecimal(i, 2);
		Integer ba10unidade = recursos.getInteger(i, 3); 

		stringBuilder.append(ab76Bo.obterSegundosOriginal(ba1013tempo,
			ab43feitatpo, totalUnidades, ba10unidade)).append("_");
	    }
	}
	// Drops the last character, whatever it is: the trailing '_' of the resources, or the '|' of
	// the previous section when there are no resources. A header 5-9-10-1-0-1 with only components
	// 1/100 ends as '5-9-10-1-0-1|1-100'.
	stringBuilder.replace(stringBuilder.length()-1, stringBuilder.length(),"");
	return stringBuilder.toString();
    }

    /**
     * Cálculo cumulativo da quantidade do processo.
     * @param itemComposicao
     * @return
     * @throws Exception
     */
    private Decimal obterQtdeProcesso(Ba101 itemComposicao) throws Exception {
	// Collects the proportional quantities of the chain of items reached through getBa101, nearest
	// first, and adds the document quantity last.
	List lista = new ArrayList();

	Ba101 compositionItem = itemComposicao.getBa101();
	while (compositionItem != null) {
	    Decimal calculado = new Decimal(0);

	    Ba101 item = compositionItem;
	    calculado = item.getBa101qtprop();
	    
	    lista.add(calculado);
	    compositionItem = compositionItem.getBa101();
	}
	
	lista.add(itemComposicao.getBa10().getBa10qta());

	// With document quantity 100, parent 2, grandparent 0.5 and the item's own proportional
	// quantity 3, the result is 300. An item with no chain gives the document quantity times its
	// own quantity.
	Decimal qtdeProcesso = new Decimal(0);

	if (lista != null && lista.size() > 0) {
	    // Multiplies from the end of the list, so the document quantity starts the product, and
	    // each step rounds to 6 places: the list [2, 0.5, 100] gives 100 × 0.5 × 2 = 100.
	    for (int i = lista.size() - 1; i >= 0; i--) {
		// A running product equal to zero counts as not started, so the next value replaces it
		// instead of being multiplied into it.
		if (qtdeProcesso.compareTo(0D) == 0) {
		    qtdeProcesso = (Decimal) lista.get(i);
		} else {
		    qtdeProcesso = qtdeProcesso.multiply((Decimal) lista.get(i)).round(6);
		}
	    }
	}
	/*
	 * Calcula a quantidade do sub-documento com a quantidade proposta do item.
	 */
	return qtdeProcesso.multiply(itemComposicao.getBa101qtprop()).round(6);
    }

    /**
     * Merges one more composition item into an existing sub-document. The item's process quantity
     * is added, and the lead, activity and resource times are recomputed from this item's own
     * values and the summed quantity.
     */
    private void agruparProcessos(Ba101 itemComposicao,
	    Ba111 batchSubDocument) throws ThreadCanceladaException, Exception {
	setMensagem("Criando sub-documento do documento <br>Agrupando processos...");

	/* 
	 Caso um "sub-documento" exista, alterar os seguintes campos:
	 BA111QTPROC: considerar sub-doc. atual (salvo) + (mais) este processo...
	 quantidade de producao calculada
	 BA111ADIANTAMENTO: considerar recalculo em BA111QTPROC.
	 BA1112QTP: sub-documentos vinculos: somatoria dos processos que compoem o mesmo...
	 BA1112QTR: sub-documentos vinculos: somatoria dos processos que compoem o mesmo...
	 BA1113TEMPO: Considerar BA1012-tempo * multiplicador e tempo de incremento...
	 BA1113REALTEMPO: Considerar BA1012-tempo * multiplicador e tempo de incremento...
	 BA1114TEMPO: Considerar BA1013-tempo * multiplicador e tempo de incremento...
	 BA1114REALTEMPO: Considerar BA1013-tempo * multiplicador e tempo de incremento...
	 */

	Decimal qtdeProcesso = obterQtdeProcesso(itemComposicao);
	//soma a qtde anterior com a nova
	Decimal qtdeProcessoSub = batchSubDocument.getBa111qtproc();//= ba111qtproc anterior
	// With 120 already on the sub-document and 30 for this item, qtproc becomes 150, and every
	// time below is computed for 150.
	qtdeProcesso = qtdeProcesso.sum(qtdeProcessoSub);
	
	batchSubDocument.setBa111qtproc(qtdeProcesso);
	batchSubDocument.setBa111adiantamento(ab76Bo.obterSegundosCalculado(itemComposicao.getBa101adiantamento(), 
		itemComposicao.getBa101multiplicador(), qtdeProcesso, itemComposicao.getBa101incremento()));
	
	
	// Components are matched by item (Ab50 id): planned and real quantities are summed and qtb is
	// reset to 0. A component with no matching note on the sub-document is not added.
	if (itemComposicao.getBa1011s() != null && itemComposicao.getBa1011s().size() > 0) {
	    for (Iterator iterator2 = itemComposicao.getBa1011s().iterator(); iterator2.hasNext();) {
		Ba1011 compositionComponent = (Ba1011) iterator2.next();
		for (Iterator iterator = batchSubDocument.getBa1112s().iterator(); iterator.hasNext();) {
		    Ba1112 batchSubDocumentNote = (Ba1112) iterator.next();
		    if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		    }
			if (batchSubDocumentNote.getAb50().getAb50id().compareTo(compositionComponent.getAb50().getAb50id()) == 0) {
			    batchSubDocumentNote.setBa1112qtp(batchSubDocumentNote.getBa1112qtp().sum(compositionComponent.getBa1011qtp()));
			    batchSubDocumentNote.setBa1112qtr(batchSubDocumentNote.getBa1112qtr().sum(compositionComponent.getBa1011qtr()));
			    batchSubDocumentNote.setBa1112qtb(new Decimal(0));
			}
		}
	    }
	}

	// Activities match by Ab71 id and resources by Ab72 id. Matching times are replaced, not
	// summed, with the value for the summed quantity, and both tempo and realtempo receive it.
	if (itemComposicao.getBa1012s() != null && itemComposicao.getBa1012s().size() > 0) {
	    for (Iterator iterator1 = itemComposicao.getBa1012s().iterator(); iterator1.hasNext();) {
		Ba1012 compositionActivity = (Ba1012) iterator1.next();
		for (Iterator iterator = batchSubDocument.getBa1113s().iterator(); iterator.hasNext();) {
		    Ba1113 batchSubDocumentActivity = (Ba1113) iterator.next();
		    if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		    }
		    if (batchSubDocumentActivity.getAb71().getAb71id().compareTo(compositionActivity.getAb71().getAb71id()) == 0) {
			Integer tempo = ab76Bo.obterSegundosCalculado(compositionActivity.getBa1012tempo(), 
				compositionActivity.getBa1012multiplicador(), qtdeProcesso, compositionActivity.getBa1012incremento());
			batchSubDocumentActivity.setBa1113tempo(tempo);
			batchSubDocumentActivity.setBa1113realtempo(tempo);
		    }
		}
	    }
	}
	
	if (itemComposicao.getBa1013s() != null && itemComposicao.getBa1013s().size() > 0) {
	    for (Iterator iterator1 = itemComposicao.getBa1013s().iterator(); iterator1.hasNext();) {
		Ba1013 compositionResource = (Ba1013) iterator1.next();
		for (Iterator iterator = batchSubDocument.getBa1114s().iterator(); iterator.hasNext();) {
		    Ba1114 batchSubDocumentResource = (Ba1114) iterator.next();
		    if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		    }
		    if (batchSubDocumentResource.getAb72().getAb72id().compareTo(compositionResource.getAb72().getAb72id()) == 0) {
			Integer tempo = ab76Bo.obterSegundosCalculado(compositionResource.getBa1013tempo(), 
				compositionResource.getBa1013multiplicador(), qtdeProcesso, compositionResource.getBa1013incremento());
			batchSubDocumentResource.setBa1114tempo(tempo);
			batchSubDocumentResource.setBa1114realtempo(tempo);
		    }
		}
	    }
	}
    }

    /**
     * @param composition
     * @param itemComposicao
     * @param batch
     * @param batchSubDocument
     * @throws Exception
     */
    private void comporBa111(Ba10 composition,
	    Ba101 itemComposicao, Ba11 batch, Ba111 batchSubDocument) 
	    throws ThreadCanceladaException, Exception {
	setMensagem("Criando sub-documento do documento <br>Compondo os dados gerais...");

	// Dados gerais
	batchSubDocument.setBa11(batch);
	batchSubDocument.setAb73(itemComposicao.getAb73());
	batchSubDocument.setAb50(itemComposicao.getAb50());
	batchSubDocument.setBa111ultproc(itemComposicao.getBa101ultproc());
	// Dates and hours are taken from the production document only when they are not already set on
	// the sub-document.
	if (batchSubDocument.getBa111dti() == null)
	    batchSubDocument.setBa111dti(composition.getBa10dti());
	if (batchSubDocument.getBa111hi() == null)
	    batchSubDocument.setBa111hi(composition.getBa10hi());
	if (batchSubDocument.getBa111dtf() == null)
	    batchSubDocument.setBa111dtf(composition.getBa10dtf());
	if (batchSubDocument.getBa111hf() == null)
	    batchSubDocument.setBa111hf(composition.getBa10hf());

	// The quantity from obterQtdeProcesso becomes qtproc. qtprocres and qtc start at 0, and
	// verificarEstoqueDisponivelSubProdutos may later set qtprocres.
	Decimal qtdeProcesso = obterQtdeProcesso(itemComposicao);
	batchSubDocument.setBa111qtproc(qtdeProcesso);
	batchSubDocument.setBa111qtprocres(new Decimal(0));
	batchSubDocument.setBa111qtc(new Decimal(0));

	// Only the lead time is converted with the process quantity here. The activity and resource
	// times below are copied as stored, and agruparProcessos recomputes them only if a later item
	// merges in.
	batchSubDocument.setBa111adiantamento(ab76Bo.obterSegundosCalculado(itemComposicao.getBa101adiantamento(), 
		itemComposicao.getBa101multiplicador(), qtdeProcesso, itemComposicao.getBa101incremento()));
	batchSubDocument.setBa111seq(itemComposicao.getBa101seq());
	batchSubDocument.setBa111seqant(itemComposicao.getBa101seqant());
	batchSubDocument.setBa111nivel(itemComposicao.getBa101nivel());
	batchSubDocument.setBa111sce(0);
	batchSubDocument.setBa111crp(0);
	// A Ba10mesclar of 2 defers to the process (Ab73) value; any other document value is used
	// directly.
	batchSubDocument.setBa111mesclar(itemComposicao.getBa10().getBa10mesclar().equals(2) ? 
		itemComposicao.getAb73().getAb73mesclar() : itemComposicao.getBa10().getBa10mesclar());
	batchSubDocument.setBa111autini(0);
	batchSubDocument.setBa111autconcl(0);
	batchSubDocument.setBa111producao(0);
	batchSubDocument.setBa111du(composition.getBa10du());
	batchSubDocument.setBa111nv(composition.getBa10nv());
	
	// cria os Ba1112
	if (itemComposicao.getBa1011s() != null && itemComposicao.getBa1011s().size() > 0) {
	    for (Iterator iterator2 = itemComposicao.getBa1011s().iterator(); iterator2.hasNext();) {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
		Ba1011 compositionComponent = (Ba1011) iterator2.next();
		Ba1112 batchSubDocumentNote = new Ba1112();
		batchSubDocumentNote.setBa111(batchSubDocument);
		batchSubDocumentNote.setAb50(compositionComponent.getAb50());
		batchSubDocumentNote.setBa1112seq(compositionComponent.getBa1011seq());
		batchSubDocumentNote.setBa1112qtp(compositionComponent.getBa1011qtp());
		batchSubDocumentNote.setBa1112qtr(compositionComponent.getBa1011qtr());
		batchSubDocumentNote.setBa1112qtb(new Decimal(0));
		batchSubDocumentNote.setBa1112procedim(compositionComponent.getBa1011procedim());
		batchSubDocument.addToBa1112s(batchSubDocumentNote);
	    }
	}
	// cria os Ba1113
	if (itemComposicao.getBa1012s() != null && itemComposicao.getBa1012s().size() > 0) {
	    for (Iterator iterator1 = itemComposicao.getBa1012s().iterator(); iterator1.hasNext();) {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
		Ba1012 compositionActivity = (Ba1012) iterator1.next();
		Ba1113 batchSubDocumentActivity = new Ba1113();
		batchSubDocumentActivity.setBa111(batchSubDocument);
		batchSubDocumentActivity.setAb71(compositionActivity.getAb71());
		batchSubDocumentActivity.setBa1113seq(compositionActivity.getBa1012seq());
		batchSubDocumentActivity.setBa1113tempo(compositionActivity.getBa1012tempo());
		batchSubDocumentActivity.setBa1113setup(compositionActivity.getBa1012setup());
		batchSubDocumentActivity.setBa1113func(compositionActivity.getBa1012func());
		batchSubDocumentActivity.setBa1113seqant(compositionActivity.getBa1012seqant());
		batchSubDocumentActivity.setBa1113realtempo(compositionActivity.getBa1012realtempo());
		batchSubDocumentActivity.setBa1113realsetup(compositionActivity.getBa1012realsetup());
		batchSubDocumentActivity.setBa1113realfunc(compositionActivity.getBa1012realfunc());
		batchSubDocument.addToBa1113s(batchSubDocumentActivity);
	    }
	}

	// cria os Ba1114
	if (itemComposicao.getBa1013s() != null && itemComposicao.getBa1013s().size() > 0) {
	    for (Iterator iterator1 = itemComposicao.getBa1013s().iterator(); iterator1.hasNext();) {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
		Ba1013 compositionResource = (Ba1013) iterator1.next();
		Ba1114 batchSubDocumentResource = new Ba1114();
		batchSubDocumentResource.setBa111(batchSubDocument);
		batchSubDocumentResource.setAb72(compositionResource.getAb72());
		batchSubDocumentResource.setBa1114seq(compositionResource.getBa1013seq());
		batchSubDocumentResource.setBa1114tempo(compositionResource.getBa1013tempo());
		batchSubDocumentResource.setBa1114setup(compositionResource.getBa1013setup());
		batchSubDocumentResource.setBa1114seqant(compositionResource.getBa1013seqant());
		batchSubDocumentResource.setBa1114realtempo(compositionResource.getBa1013realtempo());
		batchSubDocumentResource.setBa1114realsetup(compositionResource.getBa1013realsetup());
		batchSubDocumentResource.setBa1114splittime(compositionResource.getBa1013splittime());
		batchSubDocument.addToBa1114s(batchSubDocumentResource);
	    }
	}
    }
    
    /**
     * Verifica o estoque disponível dos sub-produtos e reserva a quantidade necessária.
     * 
     * @param batch
     * @throws ThreadCanceladaException
     * @throws Exception
     * @throws ValidacaoException
     */
	public void verificarEstoqueDisponivelSubProdutos(Ba11 batch) throws ThreadCanceladaException,
		Exception, ValidacaoException {
	    setMensagem("Verificando o estoque dos sub-produtos do documento <br>e reservando a quantidade necess\u00e1ria dos mesmos...");
	    // These collaborators are fetched on each call rather than held in fields.
	    Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
	    Ab76BO ab76BO = ProcessoMultitec.factory.getAb76BO();
	    Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
	    Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
	    Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
	    Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
	    Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
	    
	    // Its integer value sets the rounding of the scaled note quantities in the
	    // partial-reservation case.
	    Decimal qtdeDecimais = ab01Dao.findOneDecimalByCcp("QTDECQTDES", "AB01");
		if(qtdeDecimais == null)
		    throw new ValidacaoException("Par\u00e2metro QTDECQTDES - AB01 n\u00e3o encontrado.");
	    
        // Código de movimentação de entrada da reserva
	    String ba01subdocresent = ab01Dao.findOneStringByCcp("SUBDOCRESENT", "SPP");
		if (ba01subdocresent == null)
			throw new ValidacaoException("Par\u00e2metro SUBDOCRESENT - SPP n\u00e3o cadastrado.");
		// The entry code is validated with 0 and the exit code with 1 as the second argument of
		// validarCodigoMovimentacao.
		ab59BO.validarCodigoMovimentacao(ba01subdocresent, 0);
        // Código de movimentação de saída da reserva
		String ba01subdocressai = ab01Dao.findOneStringByCcp("SUBDOCRESSAI", "SPP");
		if (ba01subdocressai == null)
			throw new ValidacaoException("Par\u00e2metro SUBDOCRESSAI - SPP n\u00e3o cadastrado.");
		ab59BO.validarCodigoMovimentacao(ba01subdocressai, 1);

	    // Element 1 of the returned array is the launch date of every row, and the whole array is
	    // passed to geraLctoTransfEstoque.
	    Date[] data = bc02BO.confirmarDataLancamento(batch.getBa11data());
		String tipoLanc = ab01Dao.findOneStringByCcp("SUBDOCTIPO", "SPP");
		if(tipoLanc == null)
		    throw new ValidacaoException("Par\u00e2metro SUBDOCTIPO - SPP n\u00e3o encontrado.");
		// The document type, both movement codes and the entry status must each resolve to a
		// record; any miss aborts with a validation error before any sub-document is touched.
		Ab15 documentType = ab15DAO.findByUniqueKey(tipoLanc);
		if(documentType == null)
		    throw new ValidacaoException("Tipo de documento "+tipoLanc +" n\u00e3o encontrado.");
		Ab59 movementCodeSaida = ab59DAO.findByUniqueKey(ba01subdocressai);
		if(movementCodeSaida == null)
			throw new ValidacaoException("C\u00f3digo de movimenta\u00e7\u00e3o "+ba01subdocressai +" n\u00e3o encontrado.");
		Ab59 movementCodeEntrada = ab59DAO.findByUniqueKey(ba01subdocresent);
		if(movementCodeEntrada == null)
			throw new ValidacaoException("C\u00f3digo de movimenta\u00e7\u00e3o "+ba01subdocresent +" n\u00e3o encontrado.");

		String batchStat = ab01Dao.findOneStringByCcp("SUBDOCRESSTAT", "SPP");
		if(batchStat == null)
		    throw new ValidacaoException("Par\u00e2metro SUBDOCRESSTAT - SPP n\u00e3o encontrado.");
		Ab54 status = ab54DAO.findByUniqueKey(batchStat);
		if(status == null)
		    throw new ValidacaoException("Status "+batchStat +" n\u00e3o encontrado.");
	    
	    /*Map para conter o saldo "reservado" por item, somente na execução deste método*/
	    Map<Long, Decimal> mapReservadoItem = new HashMap<Long, Decimal>();
	    // mapReservadoItem accumulates what this run has already reserved per item id, so several
	    // sub-documents for one item share a single balance.
	    if (batch.getBa111s() != null && batch.getBa111s().size() > 0) {
		MultiMap multiMap = new MultiMap(
			"dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc"
			+ ", bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida"
			+ ", bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida"
			+ ", bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada"
			+ ", bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada"
			+ ", bc02numDoc3Entrada, bc02ent3Entrada, quantidade");

		// i is the row index in multiMap and advances only when a row is added, because skipped
		// sub-documents continue before addRow.
		int i = 0;
		for (Iterator iterator = batch.getBa111s().iterator(); iterator.hasNext();) {
		    Ba111 batchSubDocument = (Ba111) iterator.next();
		    if (super.isCancelado()) {
				throw new ThreadCanceladaException();
		    }

		    // Only last-process sub-documents reserve stock.
		    if(batchSubDocument.getBa111ultproc().equals(0)) // Se o processo não for o último, desconsidera
		    	continue;
			Ab50 item = null;
			// Desconsidera o sub-documento cujo item é o mesmo do item do documento
			if (batchSubDocument.getBa1111s() != null && batchSubDocument.getBa1111s().size() > 0) {
				// Only the first detail is inspected. Its item is the one reserved, and the
				// sub-document is skipped when that item equals the item of the production
				// document's Ab76.
				Iterator iterator1 = batchSubDocument.getBa1111s().iterator();
				if (iterator1.hasNext()) {
					Ba1111 batchSubDocumentDetail = (Ba1111) iterator1.next();
					item = batchSubDocumentDetail.getBa101().getAb50();

					Ab50 itemComposition = batchSubDocumentDetail.getBa101().getBa10().getAb76().getAb50();
					if (item.getAb50id().equals(itemComposition.getAb50id())) {
						continue;
					}
				}
			}
		    /* Verificar estoque disponível, reservar a quantidade, e totalizar (somatorio)
		     * em um map indexado pelo ID do item.
		     */
		    Decimal qtde = batchSubDocument.getBa111qtproc();
		    // Called with null as the second argument; the current balance is the sum returned for
		    // the item.
		    Decimal saldo = bc03DAO.findSomaSaldoAtualByItem(item.getAb50id(),null);
		    //  Já reservado nesta execução
		    Decimal reservadoNaThread = mapReservadoItem.get(item.getAb50id());
		    if(reservadoNaThread == null)
		    	reservadoNaThread = new Decimal(0);
		    // Worked case: qtde 10, saldo 4 and nothing reserved yet give saldoFinal 4 and
		    // valorSobrou 6, which falls into the partial branch.
		    Decimal saldoFinal = saldo.subtract(reservadoNaThread);
		    //  Sobrou (negativo)
		    Decimal valorSobrou = qtde.subtract(saldoFinal);
		    Decimal valorReservar = new Decimal(0);
		    //  Valida a quantidade necessária
		    if(valorSobrou.compareTo(qtde) >= 0) // >=
		    {
				batchSubDocument.setBa111qtprocres(new Decimal(0));
				continue;
		    }else if(valorSobrou.compareTo(0D) <= 0){ // <= / Reserva a quantidade
				valorReservar = qtde;
				
				batchSubDocument.setBa111qtproc(new Decimal(0));
				batchSubDocument.setBa111qtprocres(valorReservar);
				batchSubDocument.setBa111encdata(new Date());
		    }else if((valorSobrou.compareTo(0D) > 0) && 
		    		(valorSobrou.compareTo(qtde) < 0)){//reservar o máximo possível e mais nada
				// Neste caso, ajustar qtdes e o tempo
				valorReservar = saldoFinal;
				
				batchSubDocument.setBa111qtproc(valorSobrou);
				batchSubDocument.setBa111qtprocres(valorReservar);
				// primeiro item de composição do sub-documento
				Ba101 compositionItem = null;
				// Takes the first detail's composition item; its lead time, activities and
				// resources are the base for the recomputed times.
				for (Iterator iterator1 = batchSubDocument.getBa1111s().iterator(); iterator1.hasNext();) {
					Ba1111 batchSubDocumentDetail = (Ba1111) iterator1.next();
					compositionItem = batchSubDocumentDetail.getBa101();
					break;
				}
				batchSubDocument.setBa111adiantamento(ab76BO.obterSegundosCalculado(compositionItem.getBa101adiantamento(),
					compositionItem.getBa101multiplicador(), valorSobrou, compositionItem.getBa101incremento()));
							
				// Realiza uma regra de três sobre a quantidade restante
				Decimal proporcao = qtde.compareTo(0D) != 0 ? 
						valorSobrou.multiply(new Decimal(100)).divide(qtde, Scale.ROUND_34) : 
						new Decimal(0);
				if(proporcao.compareTo(0D) != 0)
					proporcao = proporcao.divide(100.0, Scale.ROUND_34);
						
	    		if (batchSubDocument.getBa1112s() != null && batchSubDocument.getBa1112s().size() > 0) {
	    			for (Iterator iterator3 = batchSubDocument.getBa1112s().iterator(); iterator3.hasNext();) {
	    				

	    				Ba1112 batchSubDocumentNote = (Ba1112) iterator3.next();

						// Note quantities are scaled by that ratio and rounded to QTDECQTDES
						// places, so qtp 50 becomes 30.
						batchSubDocumentNote.setBa1112qtp(batchSubDocumentNote.getBa1112qtp().
								multiply(proporcao).round(qtdeDecimais.intValue()));
						batchSubDocumentNote.setBa1112qtr(batchSubDocumentNote.getBa1112qtr().
								multiply(proporcao).round(qtdeDecimais.intValue()));
	    			}
	    		}
	    		// Times of the matching activities (Ab71) and resources (Ab72) are recomputed for
	    		// the shortfall valorSobrou, replacing tempo and realtempo.
	    		if (compositionItem.getBa1012s() != null && compositionItem.getBa1012s().size() > 0) {
	    			for (Iterator iterator1 = compositionItem.getBa1012s().iterator(); iterator1.hasNext();) {
	    				Ba1012 compositionActivity = (Ba1012) iterator1.next();
	    				for (Iterator iterator3 = batchSubDocument.getBa1113s().iterator(); iterator3.hasNext();) {
	    					Ba1113 batchSubDocumentActivity = (Ba1113) iterator3.next();
	    					if (super.isCancelado()) {
	    						throw new ThreadCanceladaException();
	    					}
	    					if (batchSubDocumentActivity.getAb71().getAb71id().compareTo(compositionActivity.getAb71().getAb71id()) == 0) {
	    						Integer tempo = ab76BO.obterSegundosCalculado(compositionActivity.getBa1012tempo(),
	    								compositionActivity.getBa1012multiplicador(), valorSobrou, compositionActivity.getBa1012incremento());
	    						batchSubDocumentActivity.setBa1113tempo(tempo);
	    						batchSubDocumentActivity.setBa1113realtempo(tempo);
	    					}
	    				}
	    			}
	    		}
					
	    		if (compositionItem.getBa1013s() != null && compositionItem.getBa1013s().size() > 0) {
	    			for (Iterator iterator1 = compositionItem.getBa1013s().iterator(); iterator1.hasNext();) {
	    				Ba1013 compositionResource = (Ba1013) iterator1.next();
	    				for (Iterator iterator3 = batchSubDocument.getBa1114s().iterator(); iterator3.hasNext();) {
	    					Ba1114 batchSubDocumentResource = (Ba1114) iterator3.next();
	    					if (super.isCancelado()) {
	    						throw new ThreadCanceladaException();
	    					}
	    					if (batchSubDocumentResource.getAb72().getAb72id().compareTo(compositionResource.getAb72().getAb72id()) == 0) {
	    						Integer tempo = ab76BO.obterSegundosCalculado(compositionResource.getBa1013tempo(),
	    								compositionResource.getBa1013multiplicador(), valorSobrou, compositionResource.getBa1013incremento());
	    						batchSubDocumentResource.setBa1114tempo(tempo);
	    						batchSubDocumentResource.setBa1114realtempo(tempo);
	    					}
	    				}
	    			}
	    		}
		    }
			// Reached by the full and partial branches. Each reserving sub-document writes one
			// stock row with the item, the sub-document number as document number, the exit and
			// entry movement codes, the entry status, and valorReservar as quantity.
			multiMap.addRow();
			int linha = i;

			multiMap.setValueAt(data[1], linha, "dataLancamento");
			multiMap.setValueAt(item, linha, "bc02Item");
			multiMap.setValueAt(batch.getBa11data(), linha, "dataEmissao");
			multiMap.setValueAt(documentType.getAb15id(), linha, "bc02tipoDoc");
			multiMap.setValueAt(batchSubDocument.getBa111num(), linha, "bc02numDoc");
        	multiMap.setValueAt(null , linha, "bc02ent");
			multiMap.setValueAt("0" , linha, "bc02ecfserie");

			multiMap.setValueAt(null, linha, "bc02cc");
			multiMap.setValueAt(null, linha, "bc02un");
			multiMap.setValueAt(null, linha, "bc02tipoped");

			multiMap.setValueAt(new Integer(0), linha, "bc02numped");
			multiMap.setValueAt(movementCodeSaida.getAb59id(), linha, "bc02CodMovSaida");
			multiMap.setValueAt(null, linha, "bc02statSaida");
			multiMap.setValueAt(null, linha, "bc02LocalSaida");

			multiMap.setValueAt(null , linha, "bc02loteSaida");
			multiMap.setValueAt(null , linha, "bc02serieSaida");
			multiMap.setValueAt(null , linha, "bc02tipoDoc3Saida");
			multiMap.setValueAt(0 , linha, "bc02numDoc3Saida");
			multiMap.setValueAt(null , linha, "bc02ent3Saida");

			multiMap.setValueAt(movementCodeEntrada.getAb59id(), linha, "bc02CodMovEntrada");
			multiMap.setValueAt(status.getAb54id(), linha, "bc02statEntrada");
			multiMap.setValueAt(null, linha, "bc02LocalEntrada");
			multiMap.setValueAt(null, linha, "bc02loteEntrada");
			multiMap.setValueAt(null, linha, "bc02serieEntrada");

			multiMap.setValueAt(null , linha, "bc02tipoDoc3Entrada");
			multiMap.setValueAt(0 , linha, "bc02numDoc3Entrada");
			multiMap.setValueAt(null , linha, "bc02ent3Entrada");
			multiMap.setValueAt(valorReservar, linha, "quantidade");
			// After the example row, the item holds 4 reserved, so a second sub-document for it
			// sees saldoFinal 0 and reserves nothing.
			Decimal valor = reservadoNaThread.sum(valorReservar);
			mapReservadoItem.put(item.getAb50id(), valor);
	
			i++;
		    }
			
		    // All rows go in one call, even when no row was added.
		    bc02BO.geraLctoTransfEstoque(multiMap, data, false, false, false);

		    // ba11sce = 1 marks that reservation rows were generated for this batch.
		    if (multiMap != null && multiMap.size() > 0) {
		    	batch.setBa11sce(1);
			}
		}
	 }
}
