/*
 * Merges selected financial documents into new grouped documents and then saves the result.
 * jungirDocumentos reads the source documents and builds a grouping key for each one with
 * chaveJungir. For every group that is kept, it composes a new Da02 whose cost centers and natures
 * are split in proportion to the originals, and returns a map from each new document to its source
 * ids. gravarDocumentosJungidos takes that map and, in one transaction, either deletes the sources
 * or settles them and points them at their new document, then saves the new documents. The map
 * returned by the first method is the input to the second.
 */
package sam.business.scf;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da0211DAO;
import sam.dao.scf.Da021DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab36;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;

/**
 * <p>
 * <b>Title:</b> SCF0505BO
 * </p>
 *
 * <p>
 * <b>Description:</b> Classe com os métodos de negócio do processo de jungir
 * documentos.
 * </p>
 *
 */
public class SCF0505BO extends ProcessoMultitec
{

	/**
	 * Each DAO is fetched from the shared factory when the object is created. da02Dao is used by
	 * both public methods; the other DAOs are used only while composing new documents.
	 */
	private Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();

	private Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();

	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

	private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();

	private Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();

	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

	private Da021DAO da021Dao = RootDAO.factory.getDa021DAO();

	private Da0211DAO da0211Dao = RootDAO.factory.getDa0211DAO();


	/**
	 * Returns each composed document mapped to the ids of the source documents it groups. A
	 * non-null tipoDocumento, entidade or dataVencimento is applied to every new document and
	 * removes that field from the grouping key. A group below valorMinimo gets no entry in the
	 * map.
	 */
	public Map<Da02, List<Long>> jungirDocumentos(List<Long> documentos, boolean aReceber, Ab49 lancamento, String descricao, Ab15 tipoDocumento, Ab45 condicao, Ab02 portador,
			Ab19 operacao, Ab80 entidade, Date dataEmissao, Date dataVencimento, Date dataMovimento, Decimal percEncargos, Decimal percDesconto, Decimal valorMinimo, boolean agruparPorUnidade,
			boolean outraFlag, Ab49 lancamentoAlternativo, String descricaoAlternativa, Ab15 tipoDocumentoAlternativo, Ab02 portadorAlternativo, Ab19 operacaoAlternativa,
			Date dataAlternativa) throws Exception, ValidacaoException
	{
		try
		{
			if (documentos == null || documentos.size() == 0)
				throw new ValidacaoException("Necessário informar os documentos a serem jungidos.");
			if (lancamento == null)
				throw new ValidacaoException("O código de lançamento financeiro do(s) novo(s) documento(s) não foi informado.");
			if (portador == null)
				throw new ValidacaoException("O portador do(s) novo(s) documento(s) não foi informado.");
			if (operacao == null)
				throw new ValidacaoException("A operação do(s) novo(s) documento(s) não foi informada.");

			// verifica o tipo de agrupamento
			int tipoAgrupamento = 0;
			// The mode records which of the three fields were supplied. 1 means all three, so
			// everything forms one group; 0 means none, so documents are grouped by type, entity
			// and due date. Modes 2 to 7 cover the mixed combinations, and chaveJungir turns the
			// mode into a key.
			if (tipoDocumento != null && entidade != null && dataVencimento != null)
				tipoAgrupamento = 1;
			else if (tipoDocumento != null && entidade == null && dataVencimento == null)
				tipoAgrupamento = 2;
			else if (tipoDocumento == null && entidade != null && dataVencimento == null)
				tipoAgrupamento = 3;
			else if (tipoDocumento == null && entidade == null && dataVencimento != null)
				tipoAgrupamento = 4;
			else if (tipoDocumento != null && entidade != null && dataVencimento == null)
				tipoAgrupamento = 5;
			else if (tipoDocumento != null && entidade == null && dataVencimento != null)
				tipoAgrupamento = 6;
			else if (tipoDocumento == null && entidade != null && dataVencimento != null)
				tipoAgrupamento = 7;

			// busca as variaveis para concatenar na obs do documento
			// agrupado
			MultiKeyMap agrupamento = new MultiKeyMap("obs, ids");
			// In the first pass, each source row adds its number, installment, value and optional
			// unit to the obs text of its key, and adds its id to that key's list. Two rows with
			// the same key therefore yield one text starting "documentos agrupados: Nr: 10, Parc:
			// 1, ..." followed by the second row's entry.
			ListResultSet dadosDocumentos = this.da02Dao.findDadosPrincipaisDoDocumento(documentos);
			for (int indice = 0; indice < dadosDocumentos.size(); indice++)
			{
				String chave = chaveJungir(tipoAgrupamento, dadosDocumentos, indice, agruparPorUnidade);
				StringBuilder builder = new StringBuilder(
						agrupamento.getValorString(chave, "obs") == null ? "documentos agrupados:" : agrupamento.getValorString(chave, "obs"));
				builder.append(" Nr: " + dadosDocumentos.getInteger(indice, "da02num"));
				builder.append(", Parc: " + dadosDocumentos.getString(indice, "da02parcela"));
				builder.append(", Vlr: " + dadosDocumentos.getDecimal(indice, "da02valor"));
				// adiciona a unidade na OBS
				if (dadosDocumentos.getString(indice, "ab36codigo") != null)
					builder.append(", UN: " + dadosDocumentos.getString(indice, "ab36codigo"));
				builder.append(" ;");

				agrupamento.put(chave, "obs", builder.toString());

				// The list stored under the key is fetched and put back, so later rows with the
				// same key append to the same list.
				@SuppressWarnings("unchecked")
				List<Long> ids = agrupamento.getValueAt(chave, "ids") == null ? new ArrayList<>() : (List<Long>) agrupamento.getValueAt(chave, "ids");
				ids.add(dadosDocumentos.getLong(indice, "da02id"));
				agrupamento.put(chave, "ids", ids);
			}

			// efetua o agrupamento no processamento principal
			Map resultado = new HashMap();
			Map contadorNumeros = new HashMap();
			// Each row here yields at most one new document. Its key is rebuilt from the same
			// columns, so it must equal a first-pass key to find the matching obs text and id
			// list.
			ListResultSet documentosAJungir = this.da02Dao.findDocumentosAJungir(documentos, tipoAgrupamento, agruparPorUnidade);
			if (documentosAJungir.size() > 0)
			{
				for (int indice = 0; indice < documentosAJungir.size(); indice++)
				{
					super.setMensagem("Compondo os dados do novo documento");
					// totais do documento
					Decimal valorOriginal = documentosAJungir.getDecimal(indice, "valor");
					// New charges and discount are percentages of the group value rounded to two
					// places; for example, a value of 200 with percEncargos 2.5 gives 5.00.
					Decimal novoEncargos = valorOriginal.multiply(percEncargos).divide(100.0, Scale.ROUND_2);
					Decimal novoDesconto = valorOriginal.multiply(percDesconto).divide(100.0, Scale.ROUND_2);
					Decimal encargos = documentosAJungir.getDecimal(indice, "encargos");
					Decimal desconto = documentosAJungir.getDecimal(indice, "desconto");
					// fatorRateio is (valor + encargos + desconto) / valor at 34 places; for
					// example, 200 with encargos 10 and desconto 0 gives 1.05.
					Decimal fatorRateio = valorOriginal.sum(encargos).sum(desconto).divide(valorOriginal, Scale.ROUND_34);

					// A valorMinimo of zero keeps every group; otherwise a group is kept only when
					// its value is at least valorMinimo. A skipped group is left out of the
					// result, so gravarDocumentosJungidos never touches its sources.
					if (valorMinimo.compareTo(0.0) == 0 || valorMinimo.compareTo(valorOriginal) <= 0)
					{
						Ab15 tipo = tipoDocumento == null ? this.ab15Dao.get(documentosAJungir.getLong(indice, "da02tipo"), false) : tipoDocumento;
						Ab80 entidadeDoc = entidade == null ? this.ab80Dao.get(documentosAJungir.getLong(indice, "da02ent"), false) : entidade;
						Date vencimento = dataVencimento == null ? documentosAJungir.getDate(indice, "da02dtvcton") : dataVencimento;

						// The number stays 0 when no document type is known.
						Integer numero = 0;
						if (tipo != null)
						{
							// obtem o numero do documento
							Integer proximoAtual = (Integer) contadorNumeros.get(tipo.getAb15id());
							// The first new document of a type asks the DAO for the next number.
							// Later ones in the same call add one to the cached value, so a DAO
							// answer of 50 gives 50, 51, 52.
							numero = proximoAtual == null
									? this.da02Dao.findProximoNumeroByTipoDoc(tipo == null ? null : tipo.getAb15id()).intValue()
									: proximoAtual + 1;
							contadorNumeros.put(tipo.getAb15id(), numero);
						}

						String chave = chaveJungir(tipoAgrupamento, documentosAJungir, indice, agruparPorUnidade);
						@SuppressWarnings("unused")
						Object objeto = null;

						// When grouping by unit, the unit is part of the key and comes from the
						// row. Otherwise one unit is looked up from the group's ids.
						Ab36 unidade;
						if (agruparPorUnidade)
							unidade = this.ab36Dao.get(documentosAJungir.getLong(indice, "da02un"), false);
						else
						{
							// busca a unidade dos documentos agrupados
							unidade = this.ab36Dao.get(this.da02Dao.findUNByIdsDoc((List) agrupamento.getValueAt(chave, "ids")), false);
						}

						Da02 novoDocumento = new Da02();

						// aReceber maps to 0 and payables to 1. The obs text built in the first
						// pass is stored on the new document.
						novoDocumento.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(novoDocumento.getNomeEmpCentralizadora()), lancamento, descricao, descricao,
								aReceber ? 0 : 1, entidadeDoc, tipo, numero, null, null, 0, portador, operacao, null, 0, 0, null, null, dataEmissao, dataEmissao, vencimento, vencimento, null, null,
								null, valorOriginal, novoEncargos, novoDesconto, encargos, desconto, dataMovimento, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
								new Decimal(0), null, null, null, null, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), condicao, null, 0, unidade, "SCF0505",
								null, agrupamento.getValorString(chave, "obs"), MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

						// agrupa os ccustos
						super.setMensagem("Compondo os centros de custo");
						// Every cost center except the last gets its grouped value times
						// fatorRateio, rounded to two places. The last gets valorOriginal minus
						// what was already assigned, so the centers sum to valorOriginal. For
						// example, with 200, factor 1.05 and centers 120 and 80, the split is
						// 126.00 and then 74.00.
						Decimal somaCcusto = new Decimal(0);
						ListResultSet ccustos = this.da021Dao.findAgrupByCCusto((List) agrupamento.getValueAt(chave, "ids"));
						for (int indiceCcusto = 0; indiceCcusto < ccustos.size(); indiceCcusto++)
						{
							Decimal valorCcusto = ccustos.getDecimal(indiceCcusto, "valor");
							Decimal valorRateado;
							if (indiceCcusto + 1 == ccustos.size())
								valorRateado = valorOriginal.subtract(somaCcusto);
							else
								valorRateado = valorCcusto.multiply(fatorRateio).round(2);

							Da021 centroCusto = new Da021();
							centroCusto.comporEntidade(novoDocumento, this.ab20Dao.get(ccustos.getLong(indiceCcusto, "da021cc"), false), valorRateado);
							somaCcusto = somaCcusto.sum(valorRateado);

							// agrupa as naturezas
							super.setMensagem("Compondo as naturezas");
							Decimal somaNatureza = new Decimal(0);
							// Natures are read per cost center for the same ids and split by the
							// same scheme. The center's prorated value is the total here, so a
							// center's natures sum to valorRateado.
							ListResultSet naturezas = this.da0211Dao.findAgrupByCCusto((List) agrupamento.getValueAt(chave, "ids"), ccustos.getLong(indiceCcusto, "da021cc"));
							for (int indiceNatureza = 0; indiceNatureza < naturezas.size(); indiceNatureza++)
							{
								Decimal valorNatureza = naturezas.getDecimal(indiceNatureza, "valor");
								Decimal valorRateadoNat;
								if (indiceNatureza + 1 == naturezas.size())
									valorRateadoNat = valorRateado.subtract(somaNatureza);
								else
									valorRateadoNat = valorNatureza.multiply(fatorRateio).round(2);

								new Da0211().comporEntidade(centroCusto, this.ab40Dao.get(naturezas.getLong(indiceNatureza, "da0211nat"), false), valorRateadoNat);
								somaNatureza = somaNatureza.sum(valorRateadoNat);
							}
						}

						// The new document maps to the same id list that was built in the first
						// pass.
						resultado.put(novoDocumento, (List) agrupamento.getValueAt(chave, "ids"));
					}
				}
			}

			return resultado;
		}
		catch (Exception e)
		{
			throw e;
		}
	}


	/**
	 * Joins with "/" only the fields the caller did not supply, with the due date written in epoch
	 * milliseconds. Mode 1 gives the empty string, so all rows share one group. In mode 0, type 3
	 * and entity 7 give "3/7/<millis>".
	 */
	private String chaveJungir(int tipo, ListResultSet dados, int indice, boolean porUnidade)
	{
		String chave = null;

		switch (tipo)
		{
			case 0:
				chave = dados.getLong(indice, "da02tipo") + "/" + dados.getLong(indice, "da02ent") + "/" + dados.getDate(indice, "da02dtvcton").getTime();
				break;
			case 1:
				chave = "";
				break;
			case 2:
				chave = dados.getLong(indice, "da02ent") + "/" + dados.getDate(indice, "da02dtvcton").getTime();
				break;
			case 3:
				chave = dados.getLong(indice, "da02tipo") + "/" + dados.getDate(indice, "da02dtvcton").getTime();
				break;
			case 4:
				chave = dados.getLong(indice, "da02tipo") + "/" + dados.getLong(indice, "da02ent");
				break;
			case 5:
				chave = "" + dados.getDate(indice, "da02dtvcton").getTime();
				break;
			case 6:
				chave = "" + dados.getLong(indice, "da02ent");
				break;
			case 7:
				chave = "" + dados.getLong(indice, "da02tipo");
				break;
		}

		// The unit id is appended after a separator.
		if (porUnidade)
			chave += "/" + dados.getLong(indice, "da02un");

		return chave;
	}


	/**
	 * Saves the output of jungirDocumentos in a single transaction and returns the ids of the new
	 * documents. When excluir is true the sources are deleted. Otherwise they are settled with
	 * lancamento, whose ab49oper must be 4 for receivables or 5 for payables.
	 */
	public Set<Long> gravarDocumentosJungidos(Map<Da02, List<Long>> documentosJungidos, boolean aReceber, boolean excluir, Ab49 lancamento, String descricao, Ab15 tipoDocumento,
			Ab02 portador, Ab19 operacao, Date data) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		try
		{
			// The transaction opens before validation, so a validation failure still passes
			// through rollback and close.
			transaction = super.openTransaction();
			transaction.beginTransaction();

			if (documentosJungidos == null || documentosJungidos.size() == 0)
				throw new ValidacaoException("Necessário informar os documentos jungidos.");
			if (!excluir)
			{
				if (lancamento == null)
					throw new ValidacaoException("Necessário informar um código de lançamento de baixa.");
				if (aReceber)
				{
					if (lancamento.getAb49oper() != 4)
						throw new ValidacaoException("Necessário informar um código de lançamento de baixa de a receber.");
				}
				else
				{
					if (lancamento.getAb49oper() != 5)
						throw new ValidacaoException("Necessário informar um código de lançamento de baixa de a pagar.");
				}
			}

			Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
			SCF0401BO scf0401BO = ProcessoMultitec.factory.getSCF0401BO();

			// processa os documentos
			Set codigos = new HashSet();
			for (Da02 documento : documentosJungidos.keySet())
			{
				// Cancellation is checked once per new document, before its sources are touched.
				// The resulting exception rolls back all groups processed so far.
				if (isCancelado())
					throw new ThreadCanceladaException();

				super.setMensagem(excluir ? "Excluindo documentos que foram jungidos" : "Atualizando documentos que foram jungidos.");

				// processa os documentos
				List documentosDoGrupo = this.da02Dao.findDocumentosByIds(documentosJungidos.get(documento));
				for (Da02 doc : (List<Da02>) documentosDoGrupo)
				{
					if (excluir)
					{
						// exclui os documentos
						da02BO.excluirDocumentoFinanceiro(doc, true);
					}
					else
					{
						// quita os documentos
						doc.setAb49(lancamento);
						doc.setDa02descr(descricao);
						doc.setAb15(tipoDocumento);
						doc.setDa02dtpgto(data);
						doc.setDa02dtbaixa(data);
						doc.setDa02quita(1);
						// Both the settled value and the settled net value are set to the source's
						// own da02valor.
						doc.setDa02valorq(doc.getDa02valor());
						doc.setDa02liquidoq(doc.getDa02valor());
						// The note cites the number given to the new document in jungirDocumentos,
						// with "0" when its installment is null. It is added after any existing
						// obs, separated by ". ".
						String novaObs = "Documento jungido no documento número: " + documento.getDa02num() + ", parcela: "
								+ (documento.getDa02parcela() == null ? "0" : documento.getDa02parcela()) + ".";
						if (doc.getDa02obs() != null)
							novaObs = doc.getDa02obs() + ". " + novaObs;
						doc.setDa02obs(novaObs);

						da02BO.gravaDocumentoFinanceiro(doc, true, true);
					}
				}

				if (!excluir)
				{
					// altera o portador e a operacao dos documentos
					scf0401BO.alterarPortadoresOperacoes(documentosDoGrupo, portador, operacao, new Date());
				}

				super.setMensagem("Salvando documento financeiro");
				// The new document is saved after its sources, and the id it holds after that call
				// is collected.
				da02BO.gravaDocumentoFinanceiro(documento);
				codigos.add(documento.getDa02id());
			}

			// A single commit covers every group, so either all groups are saved or none are.
			RootDAO.commit(transaction);
			return codigos;
		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}
}
