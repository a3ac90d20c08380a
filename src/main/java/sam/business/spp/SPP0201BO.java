/*
 * Expands a product formula into a tree of production items, each holding the activities,
 * resources and components of one process, then totals their planned and real costs and saves the
 * document. explodirComposicao walks the formula's processes and fills each new Ba101 through the
 * three adicionar helpers. It recurses into components that have their own formula, sharing one
 * Set of items and one Seq counter across all levels, so every item gets a document-wide sequence
 * number. totalizarDocumento reads the filled items back, sums their costs and passes the sums to
 * Ab76BO.calcularCustos. gravarDocumentoProducao persists a Ba10 with its Ba101 children in a
 * single transaction, while progress messages and cancellation checks come from the
 * ProcessoMultitec base class.
 */
package sam.business.spp;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab76BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba1011DAO;
import sam.dao.spp.Ba1012DAO;
import sam.dao.spp.Ba1013DAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.util.StringUtils;
import cadastro.Ab50;
import cadastro.Ab73;
import cadastro.Ab731;
import cadastro.Ab732;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba1011;
import sam.vo.batch.Ba1012;
import sam.vo.batch.Ba1013;

public class SPP0201BO extends ProcessoMultitec {

	/**
	 * DAOs and the Ab76BO helper come from the shared factories when the object is built; ab01Dao
	 * reads system parameters, and ab50Dao reads product rate columns during totalling.
	 */
	private Ab01DAO	ab01Dao	= RootDAO.factory.getAb01DAO();
	private Ab50DAO	ab50Dao	= RootDAO.factory.getAb50DAO();
	private Ab76BO	ab76Bo	= ProcessoMultitec.factory.getAb76BO();

	/**
	 * Appends one Ba101 to itens for each process of formula and calls itself for qualifying
	 * components, passing nivel + 1 and the new item as pai. quantidade scales times and component
	 * quantities, while qtPropagar is only stored on the item. composicao is passed down unchanged
	 * and not otherwise read here.
	 */
	public void explodirComposicao(Set<Ba101> itens, Ab76 formula, Decimal quantidade, Ba101 pai, Decimal qtPropagar,
			Ba10 composicao, Seq seq, int nivel) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			// ************************************************************************************************************************
			// PARÂMETROS GERAIS
			// ************************************************************************************************************************
			Decimal parametroAb01QtdeCom = ab01Dao.findOneDecimalByCcp("QTDECQTDES", "AB01"); // Nº de Decimais na Quantidade Prevista
			// The four parameters checked here must exist or a ValidacaoException stops the
			// expansion; only CUSTOPRODITEMTERC below may be absent.
			if (parametroAb01QtdeCom == null)
				throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");

			Decimal parametroSPPNumero = ab01Dao.findOneDecimalByCcp("MESMONUMDOCPRODSUBDOC", "SPP"); // Mesmo número do Documento de Produção
																										// para o Subdocumento
			if (parametroSPPNumero == null)
				throw new ValidacaoException("Parâmetro MESMONUMDOCPRODSUBDOC - SPP não cadastrado.");

			Decimal quantidadeTotal = new Decimal(0);
			Integer precoProcedimento = 0;
			// Only values 1 and 2 select a cost in adicionarAtividade and adicionarRecurso; any
			// other value leaves the per-second cost at zero.
			Decimal procedimentoPreco = ab01Dao.findOneDecimalByCcp("DOCPRODPRECOPROC", "SPP"); // Preço utilizado para valorização do processo
			if (procedimentoPreco == null)
				throw new ValidacaoException("Parâmetro DOCPRODPRECOPROC (Preço utilizado para valorização do processo) - SPP não cadastrado.");
			else
				precoProcedimento = procedimentoPreco.intValue();

			Integer precoComponente = 0;
			// A value of 0 gives every component zero cost; values 1 to 7 each pick a product
			// column in adicionarComponente.
			Decimal componentePreco = ab01Dao.findOneDecimalByCcp("DOCPRODPRECOCOMP", "SPP"); // Preço utilizado para valorização dos componentes
			if (componentePreco == null)
				throw new ValidacaoException("Parâmetro DOCPRODPRECOCOMP (Preço utilizado para valorização dos componentes) - SPP não cadastrado.");
			else
				precoComponente = componentePreco.intValue();

			// May be null; then only products whose ab50itemterc is 0 get a component cost.
			Decimal parametroCustoItemTerceiro = ab01Dao.findOneDecimalByCcp("CUSTOPRODITEMTERC", "SPP");

			// Para evitar problemas com sequências nulas...

			if (seq == null)
				seq = new Seq(0);

			// From here seq is never null: a missing one is replaced by a counter starting at 0
			// that recursive calls share, so numbering still runs across levels, but the caller
			// cannot read it back afterwards.
			List<Ab761> processos = null;

			// Processes are those linked to the formula's id, and their order in this list sets
			// the order in which items are numbered.
			Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();
			processos = RootDAO.factory.getAb761DAO().findByIdComposicao(formula.getAb76id()); // lista de processos da composição

			// A formula without processes adds no items; the parameter checks above have already
			// run, so a missing parameter fails even for an empty formula.
			if ((processos == null) || (processos.size() <= 0))
				return;

			// With MESMONUMDOCPRODSUBDOC set to 1 a formula may hold one process only; the
			// component loop below enforces the matching rule that no component may be expanded
			// into a sub-formula.
			if ((parametroSPPNumero.intValue() == 1) && (processos.size() > 1))
				throw new ValidacaoException("A parametrização do sistema está indicando que o sub-documento terá o mesmo número do documento de produção.\n"
						+ "Portanto, a composição não pode conter mais que um processo.");

			// Maps each process's ab761seq in this formula to the document sequence given to its
			// item, so a later process's ab761seqant can be resolved to the item it follows. It is
			// local to this call, so references never cross formula levels.
			Map<Integer, Integer> sequencias = new HashMap<Integer, Integer>();

			for (Ab761 p : processos) {
				Ab73 procedimento = p.getAb73();
				String ab73codigo = procedimento.getAb73codigo(); // Código do processo
				// Cancellation is checked before each process, activity, resource and component;
				// items already added to itens stay there when ThreadCanceladaException is raised.
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				super.setMensagem("Adicionando processo " + ab73codigo);

				// Every item made in this call carries the same product, the one this formula
				// builds.
				Ab50 item = formula.getAb50(); // Produto desta fórmula

				// *************************************************************************************************************************
				// Adiciona a Seqüência de Processos do Item de Produção nesta Coleção
				// *************************************************************************************************************************

				Ba101 itemProducao = new Ba101();

				// The item copies its process settings from the process line unchanged and links
				// to pai; its sequence numbers are set only after its components have been
				// expanded.
				itemProducao.setAb73(procedimento);
				itemProducao.setAb50(item);
				itemProducao.setBa101adiantamento(p.getAb761adiantamento());
				itemProducao.setBa101multiplicador(p.getAb761multiplicador());
				itemProducao.setBa101incremento(p.getAb761incremento());
				itemProducao.setBa101formula(formula.getAb76formula());
				itemProducao.setBa101ultproc(p.getAb761ultproc());
				itemProducao.setBa101(pai);
				itemProducao.setBa101nivel(nivel);
				itemProducao.setBa101qtprop(qtPropagar);

				// *************************************************************************************************************************
				// Adiciona as Atividades do Processo
				// *************************************************************************************************************************

				if ((p.getAb73().getAb731s() != null) && (p.getAb73().getAb731s().size() > 0)) {

					// Activities are added in the order the process's collection returns them,
					// each priced with precoProcedimento.
					for (Ab731 linha : p.getAb73().getAb731s()) {
						if (super.isCancelado())
							throw new ThreadCanceladaException();

						super.setMensagem("Processo " + ab73codigo + " - Adicionando atividade " + linha.getAb731seq());

						adicionarAtividade(itemProducao, linha, quantidade, precoProcedimento);
					}
				}

				// *************************************************************************************************************************
				// Adiciona os Recursos do Processo
				// *************************************************************************************************************************

				if ((p.getAb73().getAb732s() != null) && (p.getAb73().getAb732s().size() > 0)) {
					for (Ab732 linha : p.getAb73().getAb732s()) {
						if (super.isCancelado())
							throw new ThreadCanceladaException();

						super.setMensagem("Processo " + ab73codigo + " - Adicionando recurso " + linha.getAb732seq());

						adicionarRecurso(itemProducao, linha, quantidade, precoProcedimento);
					}

				}

				// *************************************************************************************************************************
				// Adiciona os Componentes do Processo
				// *************************************************************************************************************************

				if ((p.getAb7611s() != null) && (p.getAb7611s().size() > 0)) {
					// Orders components by ab7611seq so expansion and numbering follow that order.
					// A TreeSet treats equal ab7611seq values as the same element, so of two
					// components sharing a seq only the first one added is kept.
					TreeSet<Ab7611> componentesOrdenados = new TreeSet<Ab7611>(new Comparator<Ab7611>() {
						@Override
						public int compare(Ab7611 obj1, Ab7611 obj2) {
							return obj1.getAb7611seq().compareTo(obj2.getAb7611seq());
						}
					});

					componentesOrdenados.addAll(p.getAb7611s());

					for (Ab7611 componente : componentesOrdenados) {
						if (super.isCancelado())
							throw new ThreadCanceladaException();

						// A component is expanded into its own formula only when its product's
						// ab50mps is 1 or 2 and it names a formula above zero; every other
						// component becomes a Ba1011 line of this item.
						if (((componente.getAb50().getAb50mps().equals(1)) || (componente.getAb50().getAb50mps().equals(2)))
								&& (componente.getAb7611formula() > 0)) {
							if (parametroSPPNumero.intValue() == 1)
								throw new ValidacaoException("A parametrização do sistema está indicando que o sub-documento terá o mesmo número do documento de produção."
										+ "\nPortanto, a composição não pode conter produto com fórmula maior que zero.");

							super.setMensagem("Processo " + ab73codigo + " - Expandindo sub-componente " + componente.getAb7611seq());

							// Looks the sub-formula up by product id and formula number; if none
							// is found the whole expansion stops with a ValidacaoException naming
							// the item and formula.
							Ab76 f = ab76Dao.findByUniqueKey(componente.getAb50().getAb50id(), componente.getAb7611formula());
							if (f == null)
								throw new ValidacaoException("Na composição é mencionado o Item " + componente.getAb50().getAb50codigo() + " Fórmula: "
										+ StringUtils.ajustarCampo(componente.getAb7611formula(), 2)
										+ ".\nNo entanto, não foi encontrada esta composição no cadastro.");

							// The sub-formula's items go into the same itens and draw from the
							// same seq before this item gets its own number, so they receive lower
							// sequences than their parent. The computed q drives the sub-formula,
							// while the raw ab7611qt travels down as qtPropagar.
							int novoNivel = nivel + 1;

							// Calcula a quantidade
							Decimal q = new Decimal(0);
							// ab7611qtfixa 0 scales the quantity with quantidade, e.g. 5 × 0.25 =
							// 1.25, with the product rounded to 6 places; any other value takes
							// ab7611qt as it is.
							if (componente.getAb7611qtfixa().equals(0))
								q = quantidade.multiply(componente.getAb7611qt()).round(6);
							else
								q = componente.getAb7611qt();

							// Calcula os múltiplos
							if (componente.getAb7611multiplicador().compareTo(0.0) > 0) {
								// Rounds q up to the next multiple of a positive multiplicador: 7
								// with multiplier 3 gives 2.333, integer part 2, a fraction
								// remains, so q becomes 2 × 3 + 3 = 9, while an exact 6 stays 6. A
								// multiplier of zero or less leaves q unchanged.
								Decimal qtMultipla = q.divide(componente.getAb7611multiplicador(), Scale.ROUND_34);
								int inteiro = qtMultipla.intValue();
								qtMultipla = qtMultipla.subtract(inteiro);
								if (qtMultipla.compareTo(0.0) > 0)
									q = new Decimal(inteiro).multiply(componente.getAb7611multiplicador()).sum(componente.getAb7611multiplicador())
											.round(6);

							}

							// Realiza a expanção
							explodirComposicao(itens, f, q, itemProducao, componente.getAb7611qt(), composicao, seq, novoNivel);

						} else {
							super.setMensagem("Processo " + ab73codigo + " - Adicionando componente " + componente.getAb7611seq());

							// Components that are not expanded are priced and added using the
							// current quantidade, not the multiple-rounded q computed for
							// expansions.
							adicionarComponente(itemProducao, componente, quantidade, precoComponente, parametroAb01QtdeCom, parametroCustoItemTerceiro);
						}
					}

				}

				// Sets which item this one follows. With no predecessor given, the first process
				// of a nested formula gets 0, and any other process, as well as every process at
				// level 0, follows the latest number issued so far, which may belong to a
				// sub-formula just expanded.
				if (p.getAb761seqant().equals(0))

					// Sem processo anterior informado na composição

					if ((sequencias.size() == 0) && (nivel != 0))
						itemProducao.setBa101seqant(0);
					else
						itemProducao.setBa101seqant(seq.getSeq()); // para os demais
				else {
					// With a predecessor given, its sequence is looked up in sequencias; if that
					// predecessor is not a process already handled in this formula, the latest
					// issued number is used instead.
					Integer ant = seq.getSeq(); //sequencia anterior neste documento!
					if (sequencias.containsKey(p.getAb761seqant())) {
						ant = sequencias.get(p.getAb761seqant());// recupera a seq do Item de Produção (não é a tabela AB76_1)
					}
					itemProducao.setBa101seqant(ant);
				}
				// Example: a level-0 process whose single component expands into a one-process
				// sub-formula. The nested item gets seqant 0 and seq 1, and the parent then
				// follows the latest number, getting seqant 1 and seq 2.
				seq.setSeq(seq.getSeq() + 1);
				itemProducao.setBa101seq(seq.getSeq()); // atribui a sequencia ao Item de Produção
				sequencias.put(p.getAb761seq(), seq.getSeq()); // guarda a sequência gerada para os processos seguintes
				// itens is a Set, so how equal items are handled depends on the Set the caller
				// supplies and on Ba101's equality.
				itens.add(itemProducao);

			}
		} catch (Exception e1) {
			throw e1;
		}
	}

	// *************************************************************************************************************************
	// Adiciona a Atividade
	// *************************************************************************************************************************

	private void adicionarAtividade(Ba101 itemProducao, Ab731 linha, Decimal quantidade, Integer precoProcedimento) throws Exception {
		// Builds or reuses one Ba1012 for an activity line and adds it to the item. A stored row
		// is looked up by item id and ab731seq only when the item already has an id; otherwise a
		// new one is made.
		Ab76BO ab76Bo = ProcessoMultitec.factory.getAb76BO();
		Ba1012DAO ba1012Dao = RootDAO.factory.getBa1012DAO();
		Ba1012 atividade = null;

		if (itemProducao.getBa101id() != null)
			atividade = ba1012Dao.findByUniqueKey(itemProducao.getBa101id(), linha.getAb731seq());

		if (atividade == null)
			atividade = new Ba1012();

		atividade.setBa1012seq(linha.getAb731seq());
		atividade.setAb71(linha.getAb71());

		Decimal custounit = new Decimal(0);
		// precoProcedimento 1 takes ab71cpadrao and 2 takes ab71coper; any other value keeps the
		// cost at zero.
		if (precoProcedimento.equals(1))
			custounit = linha.getAb71().getAb71cpadrao();
		else if (precoProcedimento.equals(2))
			custounit = linha.getAb71().getAb71coper();

		// Converte custo unitário para "segundo".
		custounit = custounit.divide(new Decimal(60), Scale.ROUND_34).divide(new Decimal(60), Scale.ROUND_6);

		// Calcula a quantidade
		Integer tempo = ab76Bo.obterSegundosCalculado(linha.getAb731tempo(), linha.getAb731multiplicador(), quantidade, linha.getAb731incremento());

		// The cost was divided by 60 twice, keeping 34 places between the divisions and 6 at the
		// end, so 36 becomes 0.010000. The times from obterSegundosCalculado are in seconds, and
		// totalizarDocumento multiplies the two.
		atividade.setBa1012unit(custounit);
		atividade.setBa1012tempo(tempo);
		// The real time, setup and func fields are seeded with the planned values, so totalling
		// gives equal planned and real activity sums until these fields are changed.
		atividade.setBa1012realtempo(tempo);
		atividade.setBa1012setup(linha.getAb731setup());
		atividade.setBa1012realsetup(linha.getAb731setup());
		atividade.setBa1012func(linha.getAb731func());
		atividade.setBa1012realfunc(linha.getAb731func());
		atividade.setBa1012seqant(linha.getAb731seqant());
		atividade.setBa1012multiplicador(linha.getAb731multiplicador());
		atividade.setBa1012incremento(linha.getAb731incremento());

		itemProducao.addToBa1012s(atividade);
	}

	// *************************************************************************************************************************
	// Adiciona o Recurso
	// *************************************************************************************************************************

	private void adicionarRecurso(Ba101 itemProducao, Ab732 linha, Decimal quantidade, Integer precoProcedimento) throws Exception {
		// Mirrors adicionarAtividade for a resource line: it is keyed by item id and ab732seq,
		// uses the same price choice on the ab72 costs and the same per-second conversion, and
		// also copies splittime but has no func fields.
		Ab76BO ab76Bo = ProcessoMultitec.factory.getAb76BO();
		Ba1013DAO ba1013Dao = RootDAO.factory.getBa1013DAO();
		Ba1013 recurso = null;

		if (itemProducao.getBa101id() != null)
			recurso = ba1013Dao.findByUniqueKey(itemProducao.getBa101id(), linha.getAb732seq());

		if (recurso == null)
			recurso = new Ba1013();

		recurso.setBa1013seq(linha.getAb732seq());
		recurso.setAb72(linha.getAb72());

		Decimal custounit = new Decimal(0);
		if (precoProcedimento.equals(1))
			custounit = linha.getAb72().getAb72cpadrao();
		else if (precoProcedimento.equals(2))
			custounit = linha.getAb72().getAb72coper();

		// Converte custo unitário para "segundo".
		custounit = custounit.divide(new Decimal(60), Scale.ROUND_34).divide(new Decimal(60), Scale.ROUND_6);

		// Calcula a quantidade
		Integer tempo = ab76Bo.obterSegundosCalculado(linha.getAb732tempo(), linha.getAb732multiplicador(), quantidade, linha.getAb732incremento());

		recurso.setBa1013unit(custounit);
		recurso.setBa1013tempo(tempo);
		// Real time and setup start equal to the planned ones, as for activities.
		recurso.setBa1013realtempo(tempo);
		recurso.setBa1013setup(linha.getAb732setup());
		recurso.setBa1013realsetup(linha.getAb732setup());
		recurso.setBa1013seqant(linha.getAb732seqant());
		recurso.setBa1013multiplicador(linha.getAb732multiplicador());
		recurso.setBa1013incremento(linha.getAb732incremento());
		recurso.setBa1013splittime(linha.getAb732splittime());

		itemProducao.addToBa1013s(recurso);
	}

	// *************************************************************************************************************************
	// Adiciona o Componente
	// *************************************************************************************************************************

	private void adicionarComponente(Ba101 itemProducao, Ab7611 componente, Decimal quantidade, Integer precoComponente,
			Decimal parametroAb01QtdeCom, Decimal parametroCustoItemTerceiro) throws Exception {
		// Builds or reuses the Ba1011 of a component that is not expanded; a stored row is looked
		// up by item id, ab7611seq and product id only when the item has an id.
		Ba1011DAO ba1011Dao = RootDAO.factory.getBa1011DAO();
		Ba1011 componenteProducao = null;

		if (itemProducao.getBa101id() != null)
			componenteProducao = ba1011Dao.findByUniqueKey(itemProducao.getBa101id(), componente.getAb7611seq(), componente.getAb50().getAb50id());

		if (componenteProducao == null)
			componenteProducao = new Ba1011();

		componenteProducao.setBa1011seq(componente.getAb7611seq());
		componenteProducao.setAb50(componente.getAb50());

		// Calcula a quantidade
		Decimal qt = new Decimal(0);
		// The quantity is rounded to QTDECQTDES places, so with 3 places 5 × 0.33333 gives 1.667;
		// a fixed quantity is rounded the same way.
		if (componente.getAb7611qtfixa().equals(0))
			qt = quantidade.multiply(componente.getAb7611qt()).round(parametroAb01QtdeCom.intValue());
		else
			qt = componente.getAb7611qt().round(parametroAb01QtdeCom.intValue());

		// Calcula os múltiplos
		if (componente.getAb7611multiplicador().compareTo(0.0) > 0) {
			// The same round-up to the next multiple as in explodirComposicao, but rounded to
			// QTDECQTDES places: 1.667 with multiplier 0.5 gives 3.334, integer 3, so the quantity
			// becomes 3 × 0.5 + 0.5 = 2.0.
			Decimal qtMultipla = qt.divide(componente.getAb7611multiplicador(), Scale.ROUND_34);
			int inteiro = qtMultipla.intValue();
			qtMultipla = qtMultipla.subtract(inteiro);
			if (qtMultipla.compareTo(0.0) > 0)
				qt = new Decimal(inteiro).multiply(componente.getAb7611multiplicador()).sum(componente.getAb7611multiplicador())
						.round(parametroAb01QtdeCom.intValue());
		}

		// Planned and real quantities start equal.
		componenteProducao.setBa1011qtp(qt);
		componenteProducao.setBa1011qtr(qt);

		Decimal custounit = new Decimal(0);

		// A cost is looked up for products with ab50itemterc 0, and for those with ab50itemterc 1
		// only when CUSTOPRODITEMTERC is present and equals 1; in every other case the unit cost
		// stays zero.
		if ((componente.getAb50().getAb50itemterc().equals(0))
				|| ((parametroCustoItemTerceiro != null) && (parametroCustoItemTerceiro.intValue() == 1) && componente.getAb50().getAb50itemterc()
						.equals(1))) {
			custounit = new Decimal(0);

			if (!precoComponente.equals(0)) {
				String campo = "";
				// Maps precoComponente 1 to 7 onto the product column read below, e.g. 4 reads
				// ab50ultimo and 7 reads ab50custo.
				if (precoComponente.equals(1))
					campo = "ab50pmatu";
				else if (precoComponente.equals(2))
					campo = "ab50maior";
				else if (precoComponente.equals(3))
					campo = "ab50menor";
				else if (precoComponente.equals(4))
					campo = "ab50ultimo";
				else if (precoComponente.equals(5))
					campo = "ab50precolivre";
				else if (precoComponente.equals(6))
					campo = "ab50precolivre1";
				else if (precoComponente.equals(7))
					campo = "ab50custo";

				// The value comes from that column of the component's product record, and both the
				// planned and real unit cost receive it.
				custounit = RootDAO.factory.getAb50DAO().findValorColunaDecimalByIdItem(componente.getAb50().getAb50id(), campo);
			}

		}

		componenteProducao.setBa1011unit(custounit);
		componenteProducao.setBa1011real(custounit);
		componenteProducao.setBa1011perda(componente.getAb7611perda());
		componenteProducao.setBa1011qtfixa(componente.getAb7611qtfixa());
		componenteProducao.setBa1011procedim(componente.getAb7611procedim());

		itemProducao.addToBa1011s(componenteProducao);

	}

	// *************************************************************************************************************************
	// METODO DE TOTALIZACÃO E CALCULO DE FÓRMULAS
	// *************************************************************************************************************************

	public MultiMap totalizarDocumento(Set<Ba101> itens, Long ab50id, Decimal quantidade) throws ThreadCanceladaException, Exception {
		// Returns a one-row MultiMap of 22 named values. When itens is null or empty, every value
		// stays zero and no product rates are read.
		MultiMap result = null;
		try {

			Decimal compPlan = new Decimal(0);
			Decimal compReal = new Decimal(0);
			Decimal ativTotalPlan = new Decimal(0);
			Decimal ativTotalReal = new Decimal(0);
			Decimal recuTotalPlan = new Decimal(0);
			Decimal recuTotalReal = new Decimal(0);
			Decimal procPlan = new Decimal(0);
			Decimal procReal = new Decimal(0);
			Decimal indiPlan = new Decimal(0);
			Decimal indiReal = new Decimal(0);
			Decimal subTotPlan = new Decimal(0);
			Decimal subTotReal = new Decimal(0);
			Decimal vlFinalPlan = new Decimal(0);
			Decimal vlFinalReal = new Decimal(0);
			Decimal imposPlan = new Decimal(0);
			Decimal imposReal = new Decimal(0);
			Decimal totalPlan = new Decimal(0);
			Decimal totalReal = new Decimal(0);
			Decimal unitPlan = new Decimal(0);
			Decimal unitReal = new Decimal(0);
			Decimal margemPlan = new Decimal(0);
			Decimal margemReal = new Decimal(0);
			Decimal pVendaPlan = new Decimal(0);
			Decimal pVendaReal = new Decimal(0);
			Decimal perdaPlan = new Decimal(0);
			Decimal perdaReal = new Decimal(0);

			if ((itens != null) && (itens.size() > 0)) {
				Decimal txIndireto = new Decimal(0);
				Decimal txImpostos = new Decimal(0);
				Decimal txMargem = new Decimal(0);

				// Sums across all items whatever their level, so components of nested formulas are
				// counted together with those of the top formula.
				for (Ba101 item : itens) {
					// ---------------------------------------------------------------------------------------------------------------------
					// Componentes e Valores Gerais
					// ---------------------------------------------------------------------------------------------------------------------

					String ab73codigo = item.getAb73().getAb73codigo(); // Código do processo

					if ((item.getBa1011s() != null) && (item.getBa1011s().size() > 0)) {
						for (Ba1011 componente : item.getBa1011s()) {
							if (super.isCancelado())
								throw new ThreadCanceladaException();

							super.setMensagem("Totalizando Processo " + ab73codigo + " Componente " + componente.getBa1011seq());

							// Component cost is quantity times unit price, with the running sum
							// rounded to 6 places at each step; the real sum uses ba1011qtr and
							// ba1011real.
							compPlan = compPlan.sum(componente.getBa1011qtp().multiply(componente.getBa1011unit())).round(6);
							compReal = compReal.sum(componente.getBa1011qtr().multiply(componente.getBa1011real())).round(6);

							// Totalização da Perda:
							perdaPlan = perdaPlan.sum(componente.getBa1011qtp().multiply(componente.getBa1011unit()).multiply(componente.getBa1011perda())
									.divide(new Decimal(100), Scale.ROUND_6));
							// Loss, planned above and real here, is the line cost times
							// ba1011perda as a percentage: quantity 10 at 2.50 with perda 4 adds
							// 25.00 × 4 / 100 = 1.000000.
							perdaReal = perdaReal.sum(componente.getBa1011qtr().multiply(componente.getBa1011real()).multiply(componente.getBa1011perda())
									.divide(new Decimal(100), Scale.ROUND_6));
						}
					}

					// ---------------------------------------------------------------------------------------------------------------------
					// Atividades
					// ---------------------------------------------------------------------------------------------------------------------

					if ((item.getBa1012s() != null) && (item.getBa1012s().size() > 0)) {
						for (Ba1012 atividade : item.getBa1012s()) {
							if (super.isCancelado())
								throw new ThreadCanceladaException();

							super.setMensagem("Totalizando Processo " + ab73codigo + " Atividade " + atividade.getBa1012seq());

							// Activity cost is (tempo + setup) seconds times the per-second unit:
							// 120 + 60 = 180 s at 0.010000 gives 1.80. The real sum uses realtempo
							// and realsetup with the same ba1012unit.
							Integer pTempo = atividade.getBa1012tempo();
							Integer pSetup = atividade.getBa1012setup();
							Decimal pUnit = atividade.getBa1012unit();
							int somaTotal = pTempo + pSetup;
							ativTotalPlan = ativTotalPlan.sum(new Decimal(somaTotal).multiply(pUnit));

							Integer rTempo = atividade.getBa1012realtempo();
							Integer rSetup = atividade.getBa1012realsetup();
							Decimal rUnit = atividade.getBa1012unit();
							somaTotal = rTempo + rSetup;
							ativTotalReal = ativTotalReal.sum(new Decimal(somaTotal).multiply(rUnit));
						}
					}

					// ---------------------------------------------------------------------------------------------------------------------
					// Recursos
					// ---------------------------------------------------------------------------------------------------------------------

					if ((item.getBa1013s() != null) && (item.getBa1013s().size() > 0)) {
						for (Ba1013 recurso : item.getBa1013s()) {
							if (super.isCancelado())
								throw new ThreadCanceladaException();

							super.setMensagem("Totalizando Processo " + ab73codigo + " Recurso " + recurso.getBa1013seq());

							// Resources are summed the same way as activities: seconds of time
							// plus setup times the per-second unit.
							Integer pTempo = recurso.getBa1013tempo();
							Integer pSetup = recurso.getBa1013setup();
							Decimal pUnit = recurso.getBa1013unit();
							int somaTotal = pTempo + pSetup;
							recuTotalPlan = recuTotalPlan.sum(new Decimal(somaTotal).multiply(pUnit));

							Integer rTempo = recurso.getBa1013realtempo();
							Integer rSetup = recurso.getBa1013realsetup();
							Decimal rUnit = recurso.getBa1013unit();
							somaTotal = rTempo + rSetup;
							recuTotalReal = recuTotalReal.sum(new Decimal(somaTotal).multiply(rUnit));
						}
					}

				}

				// ---------------------------------------------------------------------------------------------------------------------
				// Arredonda Subtotais
				// ---------------------------------------------------------------------------------------------------------------------

				compPlan = compPlan.round(2);
				compReal = compReal.round(2);
				perdaPlan = perdaPlan.round(2);
				perdaReal = perdaReal.round(2);

				// procPlan combines activities and resources rounded to 2 places, but
				// calcularCustos below receives the unrounded activity and resource sums
				// separately.
				procPlan = ativTotalPlan.sum(recuTotalPlan).round(2);
				procReal = ativTotalReal.sum(recuTotalReal).round(2);

				// ---------------------------------------------------------------------------------------------------------------------
				// Considera taxas de cada produto para o cálculo das margens, impostos e indiretos:
				// ---------------------------------------------------------------------------------------------------------------------

				super.setMensagem("Totalizando Documento de Produção - Valores Gerais");

				// The indirect, tax and margin rates come from the product ab50id, not from the
				// products of the individual items.
				txIndireto = ab50Dao.findValorColunaDecimalByIdItem(ab50id, "ab50txindireto");
				txImpostos = ab50Dao.findValorColunaDecimalByIdItem(ab50id, "ab50tximpostos");
				txMargem = ab50Dao.findValorColunaDecimalByIdItem(ab50id, "ab50txmargem");

				// The planned and real calls are identical except for the three sums passed in.
				MultiMap valores = ab76Bo.calcularCustos(compPlan, ativTotalPlan, recuTotalPlan, true, txIndireto, txMargem, txImpostos, true, true, true);

				indiPlan = valores.getValorDecimal(0, "custoIndireto");
				imposPlan = valores.getValorDecimal(0, "impostos");
				margemPlan = valores.getValorDecimal(0, "margemLucro");
				pVendaPlan = valores.getValorDecimal(0, "precoVenda");
				subTotPlan = valores.getValorDecimal(0, "subCustoTotal");
				// The final value adds taxes to the cost subtotal, and the unit value divides it
				// by quantidade to 6 places, e.g. 250.00 / 100 gives 2.500000.
				vlFinalPlan = subTotPlan.sum(imposPlan);
				totalPlan = vlFinalPlan;
				unitPlan = vlFinalPlan.divide(quantidade, Scale.ROUND_6);

				MultiMap valoresReal = ab76Bo.calcularCustos(compReal, ativTotalReal, recuTotalReal, true, txIndireto, txMargem, txImpostos, true, true, true);

				indiReal = valoresReal.getValorDecimal(0, "custoIndireto");
				imposReal = valoresReal.getValorDecimal(0, "impostos");
				margemReal = valoresReal.getValorDecimal(0, "margemLucro");
				pVendaReal = valoresReal.getValorDecimal(0, "precoVenda");
				subTotReal = valoresReal.getValorDecimal(0, "subCustoTotal");
				vlFinalReal = subTotReal.sum(imposReal);
				totalReal = vlFinalReal;
				unitReal = vlFinalReal.divide(quantidade, Scale.ROUND_6);
			}

			// Column names in this header match the values in addRow by position, so both must be
			// changed together.
			result = new MultiMap(
					"componentesPlanejado, componentesReal, processoPlanejado, processoReal, indiretoPlanejado, indiretoReal, subTotalPlanejado, subTotalReal, valorFinalPlanejado, valorFinalReal, impostoPlanejado, impostoReal, totalPlanejado, totalReal, unitarioPlanejado, unitarioReal, margemPlanejado, margemReal, precoVendaPlanejado, precoVendaReal, perdaPlanejado, perdaReal");
			result.addRow(compPlan, compReal, procPlan, procReal, indiPlan, indiReal, subTotPlan, subTotReal, vlFinalPlan, vlFinalReal, imposPlan, imposReal,
					totalPlan, totalReal, unitPlan, unitReal, margemPlan, margemReal, pVendaPlan, pVendaReal, perdaPlan, perdaReal);

		} catch (Exception e1) {
			throw e1;
		}
		return result;
	}

	// *************************************************************************************************************************
	// Grava o documento de produção explodido
	// *************************************************************************************************************************

	public void gravarDocumentoProducao(Ba10 composicao) throws ThreadCanceladaException, Exception {
		// Saves composicao in one transaction: a first save, then each child with a parent has its
		// parent reference cleared and set back, then a second save before the commit.
		Transaction transaction = null;
		try {
			Ba10DAO ba10Dao = RootDAO.factory.getBa10DAO();

			transaction = openTransaction();
			transaction.beginTransaction();

			// Gravação da Composição
			ba10Dao.saveOrUpdate(composicao);

			if ((composicao.getBa101s() != null) && (composicao.getBa101s().size() > 0)) {
				for (Ba101 item : composicao.getBa101s()) {
					Ba101 pai = item.getBa101();

					// Items without a parent are left as they are.
					if (pai == null)
						continue;

					item.setBa101(null);
					item.setBa101(pai);
				}
			}
			ba10Dao.saveOrUpdate(composicao);

			RootDAO.commit(transaction);
		} catch (UniqueConstraintException e1) {
			// A unique-key violation rolls back and becomes a ValidacaoException; any other
			// exception rolls back and is rethrown, and the session is closed in every case.
			RootDAO.rollback(transaction);
			throw new ValidacaoException("Registro já existe.");
		} catch (Exception e1) {
			RootDAO.rollback(transaction);
			throw e1;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
