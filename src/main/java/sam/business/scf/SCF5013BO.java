package sam.business.scf;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da304DAO;
import sam.dao.scf.Da30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab49;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da30;
import sam.vo.scf.Da303;
import sam.vo.scf.Da3031;
import sam.vo.scf.Da304;

/**
 * Generates financial documents for contract installments and links each installment's original
 * due date to the generated document.
 */
public class SCF5013BO extends ProcessoMultitec
{
	private Da02DAO da02Dao;
	private Da30DAO da30Dao;
	private Da304DAO da304Dao;

	public SCF5013BO()
	{
		da02Dao = RootDAO.factory.getDa02DAO();
		da30Dao = RootDAO.factory.getDa30DAO();
		da304Dao = RootDAO.factory.getDa304DAO();
	}

	/**
	 * Método responsável pela geração dos documentos financeiros.
	 * 
	 * @param contratos Contratos a processar, com os valores "da30", "emissao", "novoVcto", "vctoOriginal" e "valor" de cada chave.
	 * @param situacao Situação dos lançamentos financeiros (confirmados/não confirmados).
	 * @param ab49 Código de lançamento financeiro.
	 * @param histDocFinanceiro Histórico do documento financeiro.
	 * @param ab15 Tipo de documento.
	 * @param ab02 Portador.
	 * @param ab19 Operação.
	 * @param histLancFinanceiro Histórico dos lancamentos financeiros.
	 * @param parcelado Indica se o fluxo é parcelado.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gerarDocumentos(MultiKeyMap contratos, boolean situacao,
	Ab49 ab49, String histDocFinanceiro, Ab15 ab15, Ab02 ab02, Ab19 ab19,
	String histLancFinanceiro, boolean parcelado)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction t = null;
		try
		{
			t = super.openTransaction();
			t.beginTransaction();
			if (contratos == null || contratos.size() == 0)
				throw new ValidacaoException("Nenhum contrato foi informado.");
			else if (ab49 == null)
				throw new ValidacaoException("Necessário informar o código de lançamento financeiro.");
			else if (ab15 == null)
				throw new ValidacaoException("Necessário informar o tipo de documento.");
			else if (ab02 == null)
				throw new ValidacaoException("Necessário informar o portador.");
			else if (ab19 == null)
				throw new ValidacaoException("Necessário informar a operação.");
			else
			{
				// Starts one below the next free number for this document type because it is
				// incremented before first use, e.g. next 120 starts at 119 and the first contract
				// gets 120.
				Integer numDocumento = da02Dao.findProxNumLctoByTipoDoc(ab15.getAb15id()).intValue() - 1;

				//Guarda o número documento da parcela caso fluxo parcelado.
				MultiKeyMap mapParcelas = new MultiKeyMap("totalParcelas, numDoc");
				// Counts the keys per contract to get its installment total, e.g. three keys with
				// the same da30id give totalParcelas 3.
				if (parcelado)
				{
					//Monta um mapa com o total de parcelas de cada contrato.
					Iterator iterator = contratos.keySet().iterator();
					while(iterator.hasNext())
					{
						Da30 da30 = (Da30)contratos.getValueAt(iterator.next(), "da30");

						Integer totalParcelas = mapParcelas.get(da30.getDa30id()) == null ? 1 : mapParcelas.getValorInteger(da30.getDa30id(), "totalParcelas").intValue() + 1;
						mapParcelas.put(da30.getDa30id(), "totalParcelas", totalParcelas);

						// Verifica se a variavel já possui valor.
						Integer numDocParcelas = mapParcelas.getValorInteger(da30.getDa30id(), "numDoc");
						if (numDocParcelas == null)
						{
							// Popula o número do documento.
							try
							{
								// A numeric contract code becomes the document number for all its
								// installments. An alphanumeric one leaves it null, so the number
								// comes from the sequence further down.
								numDocParcelas = Integer.parseInt(da30.getDa30codigo());
							}
							catch(NumberFormatException e)
							{ // Caso o código for alfanumerico.
							}
						}
						mapParcelas.put(da30.getDa30id(), "numDoc", numDocParcelas);
					}
				}

				Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
				SCFBO scfBO = ProcessoMultitec.factory.getSCFBO();

				// Verifica qual sequencia será usada na parcela.
				Integer sequenciaDoc = 0;
				// Holds the da30id values already given a document, so later installments of the
				// same contract reuse its number and advance its sequence.
				Set contratosProcessados = new HashSet();

				// Passa os codigos de contrato para um TreeSet para ordena-los.
				TreeSet codigosOrdenados = new TreeSet();
				// Keys are sorted by natural order, so they must be mutually comparable.
				// sequenciaDoc is one counter shared by all contracts, so one contract's keys must
				// sort next to each other, e.g. A1, A2, B1 give sequences 1, 2, 1.
				codigosOrdenados.addAll(contratos.keySet());

				// Percorre todos os contratos a serem baixados.
				Iterator iterator = codigosOrdenados.iterator();
				while(iterator.hasNext())
				{
					Object codigo = iterator.next();
					Da30 da30 = (Da30)contratos.getValueAt(codigo, "da30");

					super.setMensagem("Gerando documentos para o contrato: " + da30.getDa30codigo());

					// Verifica se o fluxo é parcelado.
					Integer nDocumento = null;
					String nomeParcela = null;
					if (parcelado)
					{
						// Obtem o nome da parcela e atualiza a sequencia.
						sequenciaDoc = contratosProcessados.contains(da30.getDa30id()) ? sequenciaDoc.intValue() + 1 : 1;
						nomeParcela = scfBO.obterNomeParcela(mapParcelas.getValorInteger(da30.getDa30id(), "totalParcelas"), sequenciaDoc, ab15.getAb15nomeparc());
						nDocumento = mapParcelas.getValorInteger(da30.getDa30id(), "numDoc");
					}

					if (nDocumento == null)
					{
						// A contract seen for the first time takes the next number; outside the
						// instalment mode a repeated key of the same contract takes the next one too.
						if (!parcelado || !contratosProcessados.contains(da30.getDa30id()))
							numDocumento = numDocumento.intValue() + 1;

						nDocumento = numDocumento;
					}
					contratosProcessados.add(da30.getDa30id());

					// Compõe o documento financeiro.
					Da02 da02 = new Da02();
					// The emission date comes from "emissao", and both due date arguments come
					// from "novoVcto".
					da02.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(
						da02.getNomeEmpCentralizadora()), ab49, histDocFinanceiro,
						histDocFinanceiro, da30.getDa30tipo(), da30.getAb80(), ab15,
						nDocumento, nomeParcela, null, 0, ab02, ab19, null,
						situacao ? 1 : 0, 0, null, (String)null, new Date(),
						contratos.getValorDate(codigo, "emissao"),
						contratos.getValorDate(codigo, "novoVcto"),
						contratos.getValorDate(codigo, "novoVcto"), null, null, null,
						contratos.getValorDecimal(codigo, "valor"), new Decimal(0), new Decimal( 0), new Decimal( 0),
						new Decimal(0), null, new Decimal(0), new Decimal(0),
						new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
						null, null, null, null,
						null, new Decimal(0), new Decimal(0),new Decimal(0), 
						new Decimal(0), new Decimal(0), null,
						null, 0, da30.getAb36(), "SCF5013", null,
						histLancFinanceiro, MetodosDiversos.getDataUsrUltimaAlteracao(),
						getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

					// One cost center entry per contract item and one nature entry per item
					// nature, each falling back to the ab49 account when the item leaves it null.
					Iterator itens = da30.getDa303s().iterator();
					while(itens.hasNext())
					{
						Da303 item = (Da303)itens.next();
						Da021 da021 = new Da021();
						da021.comporEntidade(da02, (item.getAb20() != null ? item
							.getAb20() : ab49.getAb20ByAb49cc()),
							contratos.getValorDecimal(codigo, "valor"));

						Iterator naturezas = item.getDa3031s().iterator();
						while(naturezas.hasNext())
						{
							Da3031 nat = (Da3031)naturezas.next();
							Da0211 da0211 = new Da0211();
							da0211.comporEntidade(da021, (nat.getAb40() != null ? nat
								.getAb40() : ab49.getAb40ByAb49natvalor()),
								contratos.getValorDecimal(codigo, "valor"));
						}
					}

					//Grava o movimento.
					da02BO.gravaDocumentoFinanceiro(da02);
					//Reforça o vinculo.
					Da304 da304 = da304Dao.findByUniqueKey(da30.getDa30id(),
						contratos.getValorDate(codigo, "vctoOriginal"));
					// An existing link for this contract and original due date is reused and
					// pointed at the new document, so regenerating does not add a second link.
					if (da304 == null)
					{
						da304 = new Da304();
						da304.setDa30(da30);
						da304.setDa304vcto(contratos.getValorDate(codigo,"vctoOriginal"));
					}
					da304.setDa02(da02);
					da30.addToDa304s(da304);
					da30Dao.saveOrUpdate(da30);
				}
				// One commit for all contracts; a failure on any contract rolls back every
				// document generated in this call.
				RootDAO.commit(t);
			}
		}
		catch(Exception e)
		{
			RootDAO.rollback(t);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(t);
		}
	}
}
