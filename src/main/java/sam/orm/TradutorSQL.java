package sam.orm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.types.EntidadeDaQuery;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.Relacionamento;
import sam.types.exception.MultiOrmException;
import sam.types.sistema.Sistema;
import sam.types.sistema.SistemasSAM;

/**
 * Classe utilizada para traduzir um SQL em SQL nativo do banco de dados de
 * forma que o Pool de objetos consiga interagir com a SQL para geração de
 * objetos
 */

public class TradutorSQL {

	// Atributos

	// Lista de entidades a serem trabalhadas com a query
	private List<EntidadeDaQuery> entidades = new ArrayList<EntidadeDaQuery>();

	// Lista de joins
	private List<Relacionamento> joins = new ArrayList<Relacionamento>();

	/** Atributo que diz se a query é um join Query */
	private boolean isJoinQuery;

	/** Atributo que diz se a query possui FetchJoins */
	private boolean isFetchJoin;

	// Controle dasa tabelas, seu alias associado e sua possiçào na SQL
	// Obs: Utilizo esta logica para controlar os joins e o objeto base
	// de forma independente dos objetos retornados da query
	private Map<String, TabelaQuery> aliasTabela = new HashMap<String, TabelaQuery>();

	/** Quantidade de entidades que devem ser manipuladas com a query */
	private int qtdEntidades;

	/**
	 * Joins que não são fetch join; são mantidos como texto na SQL gerada e
	 * não viram objetos da query
	 */
	private List<String> joinsNaoFetch;

	/**
	 * Traduz a query
	 * 
	 */

	public String traduzir(String sql, MultiSQLType tipoRetorno) {

		try {
			// Colocando tudo em maiusculo para efeito de procura da string
			sql = sql.toUpperCase();

			// Verificando se a query é Join Query
			if (sql.indexOf(" JOIN ") != -1) {
				this.isJoinQuery = true;
				
				// Vendo se a query foi montada utilizando o Fetch
				if (sql.indexOf(" FETCH ") == -1)
					this.isFetchJoin = false;
				else {

					// Vendo se a query não possui right Joins
					this.isFetchJoin = true;
					// After uppercasing, a right join is only caught when written with no spaces
					// as "RIGHTJOINFETCH".
					if (sql.trim().indexOf("RIGHTJOINFETCH") != -1)
						throw new RuntimeException(
								"Operação RIGHT JOIN não é suportada pelo join Fetch");
				}
			} else
				this.isJoinQuery = false;

			// Removendo o SELECT da SQL Original, pois traço tudo automatico
			sql = sql.replace(sql.substring(0, sql.indexOf(" FROM ")), "");

			// Separando da sql a clausula From da Query e seu restante
			// Separando o restante das clausulas from, where, e etc
			int indexPosFrom = this.getIndexPosFrom(sql);
			// For "... FROM A X WHERE Y", the from clause is " FROM A X" and the rest is " WHERE
			// Y". With no terminator, the rest is empty.
			String clausulaFrom = sql
					.substring(
							0,
							(indexPosFrom == -1 ? sql.length()
									: indexPosFrom));
			// Verificando o restante da SQL após a clausula From
			sql = (indexPosFrom == -1 ? "" : sql.substring(
					indexPosFrom, sql.length()));

			// Obtendo o array com os joins
			List<String> fromSeparados = this
					.getFromList(clausulaFrom);

			// Separando os joins que não são fetch, incluindo os alias e
			// traduzindo as tabelas do From em entidades
			this.processarFromList(fromSeparados);

			String prefixo = "";

			// Gerando novamente a SQL
			String NovaSQL = this.gerarSql(fromSeparados,
					tipoRetorno);

			// Se a query for um FetchJoin, vetificar se exite Order by, e se não
			// existir criar, pois o mesmo é obrigatorio neste tipo de query
			NovaSQL = this.verificarOrdem(NovaSQL + " " + sql);

			// The result is uppercased again, so alias and field names come out uppercase.
			return (prefixo + NovaSQL).toUpperCase();

		} catch (Exception e) {
			throw new RuntimeException("Erro ao traduzir a SQL " + sql, e);
		}
	}

	/**
	 * Traduz uma Update colocando incrementando a versão do Registro
	 * 
	 * @param sql
	 * @return
	 */
	public String traduzUpdate(String sql) {

		// Vendo se é realmente uma Query de Update
		if (sql.trim().indexOf("UPDATE") == -1
				|| sql.trim().indexOf("UPDATE") > 0)
			return sql;

		/** Obtendo sa posições do Update */

		// Inicio do Update
		int posUpdate = sql.indexOf("UPDATE ");

		// Inicio do WHERE
		int posWhere = sql.indexOf(" WHERE ");
		// With no WHERE, the check for the version field scans the whole statement.
		if (posWhere == -1)
			posWhere = sql.length();

		// Posição SET
		int posSet = sql.indexOf("SET");

		// Pegando a tabela de Update
		String tabela = sql.substring((posUpdate + 6), posSet).trim();
		if (tabela == null)
			return sql;

		// Se for tabela provisória não faço nada, pois não tem incremento
		// de versão nestas tabelas
		if (tabela.startsWith("PR_"))
			return sql;

		// Montando o nome do campo de versão
		String campoVersao = tabela + "VERSAO";

		// Vendo se o Campo de versão foi informado (ele começa o update com o
		// campo de versão)
		if (sql.substring(0, posWhere).contains(campoVersao))
			throw new MultiOrmException(
					"Não é permitido alterar o campo de versão da tabela");

		// Recontruindo o SQL para que incremente a versão da tabela
		String incremento = " " + campoVersao + " = " + campoVersao
				+ " + 1, ";

		// "UPDATE T SET A=1" becomes "UPDATE T SET TVERSAO = TVERSAO + 1,  A=1".
		String inicioSQL = sql.substring(0, posSet + 3);
		String finalSQL = sql.substring(posSet + 3, sql.length());

		// Reconstruindo a SQL
		return inicioSQL + incremento + finalSQL;

	}

	/**
	 * Verificar em qual posição siciona o From e retorna a posição dele
	 * 
	 * @param sql
	 * @return
	 */

	private int getIndexPosFrom(String sql) {

		// The first keyword found in this order ends the from clause. A WHERE wins over ORDER,
		// GROUP, HEAVING and LIMIT.
		if (sql.indexOf(" WHERE ") > 0)
			return sql.indexOf(" WHERE ");

		// PodeSER UM ORDER, GROUP, HEAVING OU UM LIMIT informado
		if (sql.indexOf(" ORDER ") > 0)
			return sql.indexOf(" ORDER ");
		if (sql.indexOf(" GROUP ") > 0)
			return sql.indexOf(" GROUP ");
		if (sql.indexOf(" HEAVING ") > 0)
			return sql.indexOf(" HEAVING ");
		if (sql.indexOf(" LIMIT") > 0)
			return sql.indexOf(" LIMIT");

		// Não foi encontrado posição do from
		return -1;
	}

	/**
	 * Método responsavel por obter a lista de froms, de forma que cada item da
	 * lista seja um from(considerando o joiun juncto)
	 * 
	 * @param sql
	 * @return
	 */
	private List<String> getFromList(String clausulaFrom) {

		List<String> retorno = new ArrayList<String>();
		// Every "FROM" is removed, including any inside table or alias names.
		clausulaFrom = clausulaFrom.replace("FROM", "");

		// Each pass removes the current piece with replace, so identical text elsewhere in the
		// clause is removed too.
		while (clausulaFrom.length() > 0) {

			// Pegando o proximo from
			String from = this.getProximoFrom(clausulaFrom);

			// Removendo o from da clausulaFrom e adicionando a lista de retorno
			clausulaFrom = clausulaFrom.replace(from, "").trim();
			retorno.add(from.trim());
		}

		return retorno;
	}

	/**
	 * Obtem a clausula do próximo from
	 * 
	 * @param clausulaFrom
	 * @return
	 */
	private String getProximoFrom(String clausulaFrom) {

		// Pegando a posição do próximo JOIN
		int posJoinInner = clausulaFrom.indexOf(" INNER ", 1);
		// The search starts at index 1 so a piece that itself starts with " INNER " or " LEFT " is
		// not cut at position 0.
		int posJoinLeft = clausulaFrom.indexOf(" LEFT ", 1);

		// Pegando a proxima posição de Join
		int proxJoinPos = 0;

		if (posJoinInner == -1 && posJoinLeft == -1)
			proxJoinPos = clausulaFrom.length();
		else {
			// Picks the nearer join keyword while ignoring -1. For example, inner at -1 and left
			// at 7 gives 7.
			if (posJoinInner < posJoinLeft)
				proxJoinPos = (posJoinInner == -1 ? posJoinLeft
						: posJoinInner);
			else
				proxJoinPos = (posJoinLeft == -1 ? posJoinInner
						: posJoinLeft);
		}

		// Pegando o from atual
		String from = clausulaFrom.substring(0, proxJoinPos);

		return from;
	}

	/**
	 * Método responsavel por processar a lista de froms informada, para gerar a
	 * SQL na Ordem com o objeto base na primeira parte, e os outros objetos na
	 * ordem dos joins fetch. Os joins que não são fetch são retirados da lista
	 * e guardados à parte.
	 * 
	 * Esse método também se encarrega de traduzir os froms para classes Java
	 * 
	 * @param fromList
	 */
	private void processarFromList(List<String> fromList) {

		// Removendo os campos que não são fetch que não são fetch para nâo
		// aparecerem como objeto da lista
		for (int i = 1; i < fromList.size(); i++) {
			String from = fromList.get(i);
			// Pieces without FETCH are kept as raw text appended after the fetch joins. They never
			// become entities, so later indexes count only fetch joins.
			if (from.indexOf(" FETCH ") == -1) {

				// Coloando o From na lista de não Fetch
				if (this.joinsNaoFetch == null)
					this.joinsNaoFetch = new ArrayList<String>();

				this.joinsNaoFetch.add(from);

				fromList.remove(i);
				// Steps back because remove shifts the next element into slot i.
				i--;
			}
		}

		// Incluindo os as para todos os from's
		this.incluirAs(fromList);

		// Traduzindo a classe primária
		this.traduzirTabelaPrincipal(fromList.get(0));
		
		// Se for FetchJoin/isObjetQuery traduzir e incluir os campos dos JOINS
		if (isFetchJoin) {
			this.traduzirTabelasJoins(fromList);
		}
	}

	/**
	 * Método responsavel por incluir as alias em todos os itens da lista de
	 * froms, de forma que: - O primeiro item só seja derivado
	 * ReportVOName.AS.alias, ex: Contasapagar AS CAP - Os demais itens sejam
	 * incluidos conforme a sitação deles, ex: left join
	 * ReportVoName.oneCampoId.id as _
	 * 
	 * @param fromList
	 */
	private void incluirAs(List<String> fromList) {

		for (int i = 0; i < fromList.size(); i++) {
			String from = fromList.get(i);

			// Obtendo a parte que representa as tabelas
			String tableName = (i == 0 ? from.trim() : this
					.getTablePart(from));

			/** Caso o AS já tenha sido informado não se faz a traduçào */
			if (tableName.contains(" AS ")) {
				continue;
			}

			// Verificando se no nome da tabela local permanece o espaço, pois se
			// permanecer é por que o programa fonte não colocou o AS para tabela,
			// o que neste caso coloco ele
			if (!tableName.contains(" ")) {
				// Verificando e colocando o AS
				if (i > 0) {
					// A join with no alias gets the text after its last dot plus "_". For example,
					// "INNER JOIN FETCH C.CLIENTE" gets "AS CLIENTE_".
					String alias = from
							.substring(from.lastIndexOf(".") + 1,
									from.length());
					from += " AS " + alias + "_";
				}
			} else {
				// Substituindo o Espaço pela palavra AS

				from = from.replace(tableName,
						tableName.replace(" ", " AS "));
			}

			fromList.set(i, from);
		}
	}

	/**
	 * Obtendo a parte que representa o nome da tabela e o alias associado
	 * 
	 * @param from
	 * @return
	 */
	private String getTablePart(String from) {

		// Assumes the piece contains FETCH. Only fetch joins reach here after processarFromList.
		from = from.substring(from.indexOf("FETCH") + 5,
				from.length());
		return from.trim();

	}

	/**
	 * Método responsavel por realizar a tradução da tabela principal da query
	 * 
	 * @param from
	 */

	private void traduzirTabelaPrincipal(String from) {

		String nomeTabela = from;
		String alias = from;

		// Without " AS ", the table name is also used as the alias.
		if (from.indexOf(" AS ") > 0) {
			nomeTabela = from
					.substring(0, from.indexOf(" AS "))
					.trim();
			alias = from
					.substring(
							from.indexOf(" AS ") + 4,
							from.length()).trim();
		}

		// Inserindo a tabela e seu alias no controle
		this.aliasTabela.put(alias, new TabelaQuery(nomeTabela, 0));

		// Usando o reflecty para criar uma instancia
		String nomeClasse = nomeTabela.substring(0, 1).toUpperCase()
				+ nomeTabela.substring(1, nomeTabela.length())
						.toLowerCase();
		EntidadeMultitec Entidade = null;
		try {
			Entidade = (EntidadeMultitec) Class.forName(
					getClass(nomeClasse)).newInstance();
		} catch (Exception e) {
			throw new RuntimeException("O ValueObject da tabela "
					+ nomeClasse
					+ " não pode ser encontrado no sistema");
		}

		// Criando a entidade Query, e inserindo ela na lista de entidades
		EntidadeDaQuery Entidadequery = new EntidadeDaQuery();
		Entidadequery.setEntity(Entidade);
		Entidadequery.setAlias(alias);

		// Feito isso inserindo a entitidade na lista de entidades a serem
		// localizadas
		this.entidades.add(Entidadequery);
	}

	/**
	 * Método responsavel por processar as tabelas informadas nos joins fetch
	 * da query, registrando os relacionamentos e as entidades correspondentes
	 * 
	 * @param fromList
	 */
	private void traduzirTabelasJoins(List<String> fromList) {

		try {
			for (int i = 1; i < fromList.size(); i++) {
				String from = fromList.get(i);

				// Removendo o fetch
				String relacao = from.substring(from.indexOf(" FETCH ") + 7,
						from.length()).trim();

				// Pegando o atributo da classe qeu possui o objeto relacionado
				String colunaParametro = relacao.substring(
						relacao.indexOf(".") + 1, relacao.indexOf(" AS "))
						.trim();

				// Pegando a tabela do objeto do parametro
				String aliasObjeto = relacao.substring(0,
						relacao.indexOf(".")).trim();

				// Pegando o alias do parametro
				String aliasParametro = relacao
						.substring(relacao.indexOf(" AS ") + 4,
								relacao.length()).trim();

				// Pegando a tabela do objeto da relação
				TabelaQuery tabelaQuery = this.aliasTabela.get(aliasObjeto);
				if (tabelaQuery == null) {
					throw new MultiOrmException(" Erro ao processar Join: "
							+ from + ". A tabela " + aliasObjeto
							+ " Não foi informada no From.");
				}
				String nomeTabela = tabelaQuery.getNomeTabela();
				int posicaoTabela = tabelaQuery.getPosicao();

				if (nomeTabela == null)
					throw new RuntimeException("A tabela " + nomeTabela
							+ " não foi informada na clausula From");

				// Instanciando a entitidade
				String nomeClasse = nomeTabela.substring(0, 1)
						.toUpperCase()
						+ nomeTabela.substring(1,
								nomeTabela.length()).toLowerCase();
				EntidadeMultitec Entidade = null;
				try {
					Entidade = (EntidadeMultitec) Class.forName(
							getClass(nomeClasse)).newInstance();
				} catch (Exception e) {
					throw new RuntimeException("O ValueObject da tabela "
							+ nomeClasse
							+ " não pode ser encontrado no sistema");
				}

				// Obtendo o relacionamento pelo nome do atributo
				Relacionamento Relacionamento = Entidade
						.ormGetRelacionamentoByName(colunaParametro);

				if (Relacionamento == null)
					throw new RuntimeException("Join " + colunaParametro
							+ " não encontrado na tabela " + nomeClasse);

				// Configurando os atributos do Relacionamento
				Relacionamento.setIndiceParametro(i);
				Relacionamento.setIndiceObjeto(posicaoTabela);
				Relacionamento.setAliasObjeto(aliasObjeto);
				Relacionamento.setAliasParametro(aliasParametro);

				// Adicionando na lista de joins
				this.joins.add(Relacionamento);

				// inclusão da Aliasparametro na lista de tabelas
				this.aliasTabela.put(aliasParametro, new TabelaQuery(
						Relacionamento.getEntidadeDoParametro()
								.getClass().getSimpleName(), i));

				// Adicionando a entidade na lista de entidades
				EntidadeDaQuery Entidadequery = new EntidadeDaQuery();
				Entidadequery.setAlias(aliasParametro);
				Entidadequery.setEntity(Relacionamento
						.getEntidadeDoParametro());
				this.entidades.add(Entidadequery);
			}

		} catch (Exception e) {
			throw new RuntimeException(
					"Erro ao processar tradução dos Joins da query informada",
					e);
		}
	}

	/**
	 * Método responsavel por construir a SQL a partir da lista de froms
	 * informada e os Joins processados
	 * 
	 * @param fromList
	 * @return
	 */
	private String gerarSql(List<String> fromList,
			MultiSQLType tipoRetorno) {

		// Loop que recebe todos os campos das tabelas presentes na Query
		// adicionando tudo no SELECT de forma a retonar todos os campos
		// em um array de objetos

		// SELECT
		StringBuilder SQLBuilder = new StringBuilder("Select ");
		boolean firstItem = true;

		// Vendo se é uma query do tipo lazy, onde retorna somente o ID do objeto
		if ((tipoRetorno == MultiSQLType.ENTIDADE_LAZY)
				&& !this.isFetchJoin) {

			// Lazy non-fetch queries select only the id of the first entity.
			EntidadeDaQuery Entidade = this.entidades.get(0);
			SQLBuilder.append(" ").append(Entidade.getAlias()).append(".")
					.append(Entidade.getEntity().getCampoId());
		} else {

			for (EntidadeDaQuery Entidadequery : this.entidades) {
				if (!firstItem)
					SQLBuilder.append(", ");

				SQLBuilder.append(Entidadequery.getEntity().ormGetSelect(
						Entidadequery.getAlias()));
				firstItem = false;
			}
		}

		// Montando a parte do Select
		String PartSelect = SQLBuilder.toString();

		// Montando a parte tabela Pai
		String PartFrom = " From " + fromList.get(0);
		// Removing the base table aligns fromList index i with joins index i.
		fromList.remove(0);

		// Montando a parte do From
		StringBuffer PartJoin = new StringBuffer(" ");

		for (int i = 0; i < fromList.size(); i++) {
			String from = fromList.get(i);
			Relacionamento Relacionamento = this.joins.get(i);

			// Pegando o tipo de join
			String partJoin = from.substring(0, from.indexOf(" "));
			PartJoin.append(partJoin).append(" JOIN ");

			// Montando a tabela
			PartJoin.append(
					Relacionamento.getEntidadeDoParametro().getClass()
							.getSimpleName()).append(" AS ");
			PartJoin.append(Relacionamento.getAliasParametro())
					.append(" ON ");
			PartJoin.append(Relacionamento.getColunaObjeto()).append(" = ")
					.append(Relacionamento.getColunaParametro());
			PartJoin.append(" ");
		}

		// Coloando os joins que não possuem fetch
		if (this.joinsNaoFetch != null)
			for (String partJoin : this.joinsNaoFetch) {
				PartJoin.append(partJoin).append(" ");
			}

		// Gerando o SQL
		return PartSelect + " " + PartFrom + " " + PartJoin.toString();
	}

	/**
	 * Método responsavel por verificar a existencia do Order BY em SQL informa
	 * se ela for um Fetch join
	 * 
	 * @param SQL
	 * @return
	 */
	private String verificarOrdem(String SQL) {

		if (!this.isFetchJoin)
			return SQL;

		// Obtendo o Order, se ele existir
		boolean existeOrder = false;
		if (SQL.contains(" ORDER "))
			existeOrder = true;

		String clausulaOrder = "";
		if (existeOrder) {

			// Any " LIMIT(" marks the end of the existing ORDER clause.
			int posFim = SQL.indexOf(" LIMIT(") >= 0 ? SQL
					.indexOf(" LIMIT(") : SQL.length();

			clausulaOrder = SQL
					.substring(SQL.indexOf(" ORDER "), posFim)
					.toUpperCase();
		}

		// Verificando os campos de cada entidade para incluelo
		StringBuffer campos = new StringBuffer(
				(existeOrder ? "," : " Order By "));
		boolean primeiroCampo = true;
		for (int x = 0; x < this.entidades.size(); x++) {
			EntidadeDaQuery Entidade = this.entidades.get(x);

			if (clausulaOrder.contains((Entidade.getAlias() + "." + Entidade
					.getEntity().getCampoId()).toUpperCase()))
				continue;

			if (!primeiroCampo)
				campos.append(", ");

			campos.append(Entidade.getAlias()).append(".")
					.append(Entidade.getEntity().getCampoId());
			primeiroCampo = false;
		}

		// A length of 1 means only the leading comma was written, so every id was already ordered.
		if (campos.length() == 1)
			return SQL;
		else
			campos.append(" ");

		// Colocando a string no Builder
		StringBuilder builder = new StringBuilder(SQL);

		// Vendo se existe um Limit, se ele existir coloco a string antes,
		// e se ele não existir coloco no final do SQL, já incluindo o order by
		if (builder.indexOf(" LIMIT(") > 0)
			builder.insert(builder.indexOf(" LIMIT("), campos);
		else
			builder.append(campos);

		return builder.toString();
	}

	/* Getters e Setters */
	public List<EntidadeDaQuery> getEntidades() {
		return entidades;
	}

	public void setEntidades(List<EntidadeDaQuery> Entidades) {
		this.entidades = Entidades;
	}

	public boolean isFetchJoin() {
		return isFetchJoin;
	}

	public void setFetchJoin(boolean isFetchJoin) {
		this.isFetchJoin = isFetchJoin;
	}

	public boolean isJoinQuery() {
		return isJoinQuery;
	}

	public void setJoinQuery(boolean isJoinQuery) {
		this.isJoinQuery = isJoinQuery;
	}

	public List<Relacionamento> getJoins() {
		return joins;
	}

	public void setJoins(List<Relacionamento> joins) {
		this.joins = joins;
	}

	public int getQtdEntidades() {
		return qtdEntidades;
	}

	public void setQtdEntidades(int qtdEntidades) {
		this.qtdEntidades = qtdEntidades;
	}

	/**
	 * Obter a classe completa das tabelas que não são do padrão
	 * 
	 * @param nomeTabela
	 * @return
	 */
	private String getClass(String nomeTabela) {

		String valueTabela = null;

		// Verificando se o primeiro parte da palavra exite no array de sistemas
		Sistema Sistema = SistemasSAM.getSistema(nomeTabela.substring(0,
				2));

		if (Sistema == null)
			valueTabela = SistemasSAM.getEntidadeCustom(nomeTabela);
		else
			valueTabela = Sistema.getPacoteVO() + "." + nomeTabela;

		if (valueTabela == null)
			throw new MultiOrmException("Sistema "
					+ nomeTabela.substring(0, 2)
					+ " não encontrado para a tradução da SQL da tabela "
					+ nomeTabela);

		return valueTabela;
	}

	/**
	 * Classe de controle da tabela em relaçao ao seu alias
	 */
	private class TabelaQuery {
		private String nomeTabela;
		private int posicao;

		public TabelaQuery(String nomeTabela, int posicao) {
			this.nomeTabela = nomeTabela;
			this.posicao = posicao;
		}

		public String getNomeTabela() {
			return nomeTabela;
		}

		public void setNomeTabela(String nomeTabela) {
			this.nomeTabela = nomeTabela;
		}

		public int getPosicao() {
			return posicao;
		}

		public void setPosicao(int posicao) {
			this.posicao = posicao;
		}

	}
}
