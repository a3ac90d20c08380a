package sam.business.spp;

import java.util.Iterator;
import java.util.List;

import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import cadastro.Ab50;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;

/**
 * Expands product structures into an aggregated list of sub-products, keyed by item id and
 * formula.
 */
public class SPP0101P6BO extends ProcessoMultitec {

	/**
	 * Método que retorna uma lista contendo todos os subprodutos encontrados na estrutura dos produtos passados por parâmetro.
	 * @param usdProduto MultiMap contendo todos os produtos a serem analisados pelo processo.
	 * @param bSomarRepetidos Quando falso, os próprios produtos informados também são incluídos na lista.
	 * @return Retorna uma MultiKeyMap carregada com os subprodutos do produto.
	 * @throws ThreadCanceladaException Exceção lançada caso o processo seja cancelado.
	 * @throws Exception Exceção lançada caso haja um problema na busca dos subprodutos no sistema.
	 */
	public MultiKeyMap obterSubProdutos(MultiMap usdProduto, boolean bSomarRepetidos) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		if (usdProduto == null || usdProduto.size() == 0) {
			throw new ValidacaoException("Produtos não informados.");
		} else {
			
			MultiKeyMap mkmResultado = new MultiKeyMap("ps, codigo, descricao, umu, formula, quantidade, idItem");
			
			for (int i = 0; i < usdProduto.size(); i++) {
				
				Ab50 ab50 = (Ab50) usdProduto.getValueAt(i, "ab50");
				Integer formula = usdProduto.getValorInteger(i, "formula");
				Decimal quantidade = usdProduto.getValorDecimal(i, "quantidade");
				
				// When false, the given products are listed as well. Repeats of the same item and
				// formula have their quantities summed.
				if (!bSomarRepetidos) {
					
					// Key is "id formula", e.g. item 7 with formula 2 gives "7 2". Each pair is
					// one row.
					String chave = ab50.getAb50id() + " " + formula;
					Decimal dcmQuantidade = new Decimal(0);
					
					if (!mkmResultado.containsKey(chave)) {
						// Input products are labelled "P" when ab50mps is 1 and "S" otherwise.
						mkmResultado.put(chave, "ps", (ab50.getAb50mps().equals(1) ? "P" : "S"));
						mkmResultado.put(chave, "codigo", ab50.getAb50codigo());
						mkmResultado.put(chave, "descricao", ab50.getAa50().getAa50na());
						mkmResultado.put(chave, "umu", ab50.getAb50umu());
						mkmResultado.put(chave, "formula", formula);
						mkmResultado.put(chave, "idItem", ab50.getAb50id());
					} else {
						dcmQuantidade = mkmResultado.getValorDecimal(chave, "quantidade");
					}
					mkmResultado.put(chave, "quantidade", dcmQuantidade.sum(quantidade));
				}
				explodirComposicaoListaSubProdutosComFormula(ab50.getAb50id(), formula, quantidade, mkmResultado);	
			}
			
			return mkmResultado;
		}
	}
	
	public void explodirComposicaoListaSubProdutosComFormula(Long idAb50, Integer formula, Decimal quantidadePlanejada, MultiKeyMap mkmResultado) throws ThreadCanceladaException, Exception, ValidacaoException {
		Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();
		
		// A map created here is not returned, so results only reach the caller through a map it
		// passed in.
		if (mkmResultado == null) {
			mkmResultado = new MultiKeyMap("ps, codigo, descricao, umu, formula, quantidade, idItem");
		}
		
		Ab76 ab76Produto = ab76Dao.findByUniqueKey(idAb50, formula);
		
		if (ab76Produto == null) {
			throw new ValidacaoException("A fórmula informada para o item é inválida.");
		}
		
		if (ab76Produto != null) {
			explodirComposicao(ab76Produto, quantidadePlanejada, mkmResultado);
		}
	}

	private void explodirComposicao(Ab76 ab76Produto, Decimal dcmQuantidadePlanejada, MultiKeyMap mkmResultado) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();
		
		/*
		 * Recupera lista de composições do item na formulação indicada
		 */
		List lstAb761s = RootDAO.factory.getAb761DAO()
				.findByIdComposicao(ab76Produto.getAb76id());
	
		if (lstAb761s != null && lstAb761s.size() > 0) {
	
			Ab761 ab761;
			Ab50 ab50;
	
			/*
			 * Insere no resultado os componentes de cada uma das composições
			 */
			Iterator iterator = lstAb761s.iterator();
	
			while (iterator.hasNext()) {
	
				ab761 = (Ab761) iterator.next();
	
				if (ab761.getAb7611s() != null) {
					/*
					 * Percorre os componentes da composição
					 */
					Iterator iterator1 = ab761.getAb7611s().iterator();
	
					while (iterator1.hasNext()) {
						
						Ab7611 ab7611 = (Ab7611) iterator1.next();
						ab50 = ab7611.getAb50();
						
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}
						
						super.setMensagem("Explosão da Composição - Item " + ab50.getAb50codigo());
	
						/*
						 * Se o item for do tipo P ou S e possuir formulação associada
						 */
						if ((ab50.getAb50mps().equals(1) || ab50.getAb50mps().equals(2)) && (ab7611.getAb7611formula().intValue() > 0)) {
	
							/*
							 * Recupera formulação
							 */
							Ab76 ab76 = ab76Dao
									.findByUniqueKey(ab7611.getAb50().getAb50id(),
											ab7611.getAb7611formula());
	
							if (ab76 == null) {
								throw new ValidacaoException("A fórmula " + ab7611.getAb7611formula() + " informada para o item "
										+ ab50.getAb50codigo() + " (sub-produto) é inválida.");
							}
							
							String chave = ab50.getAb50id() + " " + ab7611.getAb7611formula();
							
							Decimal dcmQuantidade = new Decimal(0);
							
							if (!mkmResultado.containsKey(chave)) {
								
								mkmResultado.put(chave, "ps", (ab50.getAb50mps().equals(1) ? "P" : "S"));
								mkmResultado.put(chave, "codigo", ab50.getAb50codigo());
								mkmResultado.put(chave, "descricao", ab50.getAa50().getAa50na());
								mkmResultado.put(chave, "umu", ab50.getAb50umu());
								mkmResultado.put(chave, "formula", ab7611.getAb7611formula());
								mkmResultado.put(chave, "idItem", ab50.getAb50id());
								
							} else {
								dcmQuantidade = mkmResultado.getValorDecimal(chave, "quantidade");
							}
							// Quantities multiply down the structure. Example: 10 planned,
							// component qt 2 gives 20; that component's child with qt 3 gets 60.
							// Repeated keys add up.
							mkmResultado.put(chave, "quantidade", dcmQuantidade.sum(dcmQuantidadePlanejada.multiply(ab7611.getAb7611qt())));
							
							/*
							 * Faz chamada recursiva para montar lista de insumos indiretos do
							 * sub-item
							 */
							explodirComposicao(ab76, dcmQuantidadePlanejada.multiply(ab7611.getAb7611qt()), mkmResultado);
						}
					}
				}
			}
		}
	}
}
