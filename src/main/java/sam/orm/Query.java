/*
 * Builds, translates and runs SQL for one Session, and persists EntidadeMultitec entities by
 * generating INSERT, UPDATE and DELETE statements. Each read and executeUpdate goes through
 * tratarSQL, which translates sqlInicial into sqlTraduzido once and then prepares the shared stm
 * field and binds valoresParametros. getList, getUniqueResult and getListResultSet read that
 * statement through an IResultSetControl and then close it. save, update and delete follow related
 * collections and cascade relationships. They translate SQLExceptions through the dialect and add
 * Aa15 records when GeradorESocial.GERADORES lists the entity class. Parameters, limits and the
 * identity table must be set before the first execution, because later calls reuse sqlTraduzido.
 */
package sam.orm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.sfp.esocial.GeradorESocial;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.db.dialect.OracleDialect;
import sam.types.Decimal;
import sam.types.EntidadeDaQuery;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.PersistSet;
import sam.types.Relacionamento;
import sam.types.exception.ConstraintException;
import sam.types.exception.ForeingKeyConstraintException;
import sam.types.exception.MultiOrmException;
import sam.types.exception.NonUniqueObject;
import sam.types.exception.NotNullConstraintException;
import sam.types.exception.ObjectStateException;
import sam.types.exception.UniqueConstraintException;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa15;

/**
 * An instance holds one SQL text and at most one prepared statement in stm. The read and
 * executeUpdate paths share that statement, while save and update prepare their own local
 * statements.
 */
public class Query {
	
	public static boolean isClearVOInRollbackConnection = false;

	/**
	 * Se tiver mais de 1 registro emite uma exception
	 */
	public static boolean throwErrorOnNonUniqueResult = true;
	
	/**
	 * Query text as given. retiraValoresLiterais rewrites it in place, replacing quoted literals
	 * with alias tokens, and setParametro checks parameter names against it.
	 */
	private String sqlInicial;
	/**
	 * Null until tratarSQL runs. Once it is set, tratarSQL skips translation and statement
	 * creation; toString sets it back to null.
	 */
	private String sqlTraduzido;
	/**
	 * Used by traduzirSQL for entity queries. Afterwards it supplies the entity list, the join
	 * relationships and the join and fetch-join flags that the loaders read.
	 */
	private TradutorSQL tradutorSQL;
	private Session session;
	/**
	 * Prepared by createStatement and used by getList, getResultSetControl, getListObject,
	 * getStatementControl and executeUpdate.
	 */
	private PreparedStatement stm;
	/**
	 * True from the constructor. When tratarSQL is called for an update, this flag lets
	 * tradutorSQL.traduzUpdate rewrite the SQL.
	 */
	private boolean incrementaVersaoNoUpdate;
	/**
	 * When non-null, createStatement wraps the SQL between the dialect's disable-identity and
	 * enable-identity code for this table.
	 */
	private String tabelaComAutoIdentityDesabilitado;
    /**
     * Keys are upper-cased aliases because sqlTraduzido is upper-cased before traduzirParametros
     * looks names up.
     */
    private Map<String, Object> aliasParametros;
    /**
     * Values bound to the "?" placeholders in the order they appear. ParametroNull marks a null
     * that must still occupy a position.
     */
    private List<Object> valoresParametros;
    
    /**
     * JDBC result set type passed to prepareStatement in createStatement; forward-only unless
     * setResultSetType changes it.
     */
    private int resultSetType;
    
    /**
     * Zero means no limit; tratarSQL applies a limit only when this is greater than zero.
     */
    private int maxResults;
    /**
     * -1 means no offset. It is handed to the dialect's translateLimit together with
     * orderFirstResult.
     */
    private int firstResult = -1;
    private String orderFirstResult;
    
    //Permite ou nao cache de query
    private boolean cacheableQuery;
    
    //Mapa com os valores literais retirados do SQL
    private Map<String, String> valoresLiterais;
    
    protected Query(Session session){
    	this(null, session);
    }
	
	/**
	 * Only stores the SQL and the session. Nothing is translated or prepared until a read or
	 * update method runs.
	 */
	protected Query(String sql, Session session){
		this.sqlInicial = sql;
		this.session = session;
		this.tradutorSQL = new TradutorSQL();
		
		resultSetType = ResultSet.TYPE_FORWARD_ONLY;
		incrementaVersaoNoUpdate = true;
	}
	
	/**
	 * Returns an unmodifiable list. Entity types become EntidadeMultitec objects; any other type
	 * yields column 0 of each row converted to that type. The statement is closed in finally even
	 * when loading fails. Preparation errors are wrapped with the original SQL, and loading errors
	 * with the translated SQL.
	 */
	public List getList(MultiSQLType type)throws Exception{
		
		Object uniqueResult = null;
		IResultSetControl resultSetControl;
		try {
			// The type must reach tratarSQL here so entity SQL goes through TradutorSQL.
			// getResultSetControl then calls tratarSQL with null, which returns early because
			// sqlTraduzido is already set, and executes the same stm.
			tratarSQL(type, false);
			resultSetControl = getResultSetControl();
		} catch (Exception e) {
			throw new Exception("Erro ao preparar e executar a consulta " + sqlInicial, e);
		}
		try {
			List lst;
			// isFetchJoin is only known after translation. Such a query is loaded fully, because
			// the lazy path builds only id-only objects of the first entity.
			if (type == MultiSQLType.ENTIDADE_LAZY && tradutorSQL.isFetchJoin()) {
				type = MultiSQLType.ENTIDADE;
			}
			if (type == MultiSQLType.ENTIDADE_LAZY){
				lst = new ArrayList();
				carregarObjetosLazy(lst, resultSetControl);
				
				return Collections.unmodifiableList(lst);
				
			} else if ((type == MultiSQLType.ENTIDADE) ){
				lst = new ArrayList();
				carregarObjetos(lst, resultSetControl);
				
				return Collections.unmodifiableList(lst);
				
			} else {
				lst = new ArrayList();
				// Scalar types read only the first column; extra selected columns are ignored.
				while (resultSetControl.next()){
					lst.add(resultSetControl.getObject(0, type));
				}
				return Collections.unmodifiableList(lst);
			}
		} catch (Exception e) {
			throw new Exception("Erro ao carregar lista de objetos a partir da consulta informada " + sqlTraduzido, e);
		} finally {
			stm.close();
		}
		
	}
	
	/**
	 * Example: three rows with throwErrorOnNonUniqueResult true raise NonUniqueObject; with it
	 * false, the first row is returned. No rows gives null.
	 */
	public Object getUniqueResult(MultiSQLType type)throws Exception{
		List listResult = getList(type);
		
		if (listResult.size() > 1 && throwErrorOnNonUniqueResult){
			throw new NonUniqueObject("A consulta retornou mais de 1 registro");
		}
		
		if (listResult.size() > 0){
			Object obj = listResult.get(0);
			
			// A DECIMAL query whose single row holds null returns Decimal(0) instead of null.
			if (type == MultiSQLType.DECIMAL && obj == null){
				return new Decimal(0);
			}
			
			return obj;
		}
		
		return null;
	}
	
	/**
	 * Runs the query and copies all rows into Object arrays, paired with a map from upper-cased
	 * column name to zero-based index. Example: columns id, nome give {ID=0, NOME=1}.
	 */
	public ListResultSet getListResultSet() throws Exception{
		tratarSQL(null, false);
		IResultSetControl resultSetControl = getResultSetControl();
		
		ResultSetMetaData rsmd = resultSetControl.getResultSetMetadata();
		
		Map<String, Integer> indices = new HashMap<String, Integer>();
		
		// Associa o nome de cada coluna ao índice dela (em base 0)
		for (int i = 0; i < rsmd.getColumnCount(); i++) {
		    // put overwrites, so if two columns share a name, the map keeps the index of the last
		    // one.
		    indices.put(rsmd.getColumnName(i+1).toUpperCase(), i);
		}
		
		return new ListResultSet(getListObject(resultSetControl, rsmd), indices);
	}
	
	/**
	 * Executes stm and wraps it in the Oracle-specific or generic control, chosen by the dialect.
	 * The statement stays open: the caller must close the returned control, as getIdsADeletar does
	 * in finally.
	 */
	public ResultSetControl getResultSetControl()throws Exception{
		tratarSQL(null, false);
		
		ResultSet resultSet = null;
		try{
			resultSet = stm.executeQuery();
		}catch (Exception e) {
			throw new Exception("Erro ao preparar e executar a consulta " + sqlTraduzido, e);
		}
		
		return RootDAO.sessionFactory.getDbDialect() instanceof OracleDialect ? new ResultSetControlOracle(resultSet, stm) : new ResultSetControl(resultSet, stm);
	}
	
	/**
	 * Prepares and binds stm first, then refuses with SQLException unless the session's connection
	 * has an open transaction. The catch rethrows the same exception unchanged.
	 */
	public StatementControl getStatementControl()throws Exception{
		
		try{
			tratarSQL(null, false);
			
			if (session.getConnection().isTransactionOpened() == false)
				throw new SQLException("O Objeto StatementControl só pode ser criado dentro de uma transação");
			
			return new StatementControl(stm);
			
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Builds one Object array per row, sized to the column count, using zero-based indexes into
	 * getNoTypeObject. Failures while closing stm are ignored.
	 */
	private List<Object[]> getListObject(IResultSetControl resultSetControl, ResultSetMetaData rsmd) throws Exception{
		
		try{
			
			List<Object[]> list = new ArrayList<Object[]>();
			
			int cols = rsmd.getColumnCount();
			
			while(resultSetControl.next()){
				
				Object objs[] = new Object[cols];
				
				for(int i = 0; i < cols; i++){
					objs[i] = resultSetControl.getNoTypeObject(i);
				}
				list.add(objs);
			}
			
			return Collections.unmodifiableList(list);
		}finally{
			try{
				stm.close();
			}catch (Exception e) {}
		}
	}
	
	/**
	 * Takes effect only at the first translation; zero or a negative value leaves the query
	 * unlimited.
	 */
	public void setMaxResults(int maxResults){
		this.maxResults = maxResults;
	}
	
	public void close() {
		try{
			stm.close();
		}catch (Exception e) {}
	}
	
	/**
	 * The offset needs an ORDER BY to be passed to translateLimit. Because tratarSQL calls
	 * translateLimit only when maxResults is greater than zero, the offset has no effect without
	 * setMaxResults.
	 */
	public void setFirstResult(int aFirstResult, String orderFirstResult){
		
		if (orderFirstResult == null || orderFirstResult.trim().length() == 0){
			throw new BancoDadosException("Para consultas com OffSet(paginação) é obrigatório a informação do Order By");
		}
		
		this.firstResult = aFirstResult;
		this.orderFirstResult = orderFirstResult;
	}

	/**
	 * Método que faz a inserção no banco
	 */
	protected void save(EntidadeMultitec entidadeOrm) throws Exception{
		// save handles only new entities; an entity that already has an id must go through update
		// or saveOrUpdate.
		if (entidadeOrm.getValorId() != null){
			throw new MultiOrmException("Não é permitido a execução do método SAVE para objetos com Id identificado");
		}
		
		entidadeOrm.validar();
		
		// The table name is the class's simple name, and the columns come from ormGetPropriedades,
		// where index 0 is the id.
		StringBuffer sqlInsert = new StringBuffer("Insert into " + entidadeOrm.getClass().getSimpleName() + " ");
		StringBuffer sqlParte1 = new StringBuffer(" (");
		StringBuffer sqlParte2 = new StringBuffer(" values(");
		
		// Example with properties ID, NOME, VALOR: without auto-generation the statement is
		// "Insert into X  (ID, NOME, VALOR) values(?, ?, ?)"; with auto-generation the ID column
		// is left out, giving "(NOME, VALOR) values(?, ?)".
		if (RootDAO.sessionFactory.getDbDialect().idIsAutoGenerate() == false){
			sqlParte1.append(entidadeOrm.ormGetPropriedades()[0].getNome()).append(", ");
			sqlParte2.append("?, ");
		}
		
		for(int i = 1; i < entidadeOrm.ormGetPropriedades().length;i++){
			sqlParte1.append(entidadeOrm.ormGetPropriedades()[i].getNome());
			sqlParte2.append("?");
			
			if (i != entidadeOrm.ormGetPropriedades().length -1){
				sqlParte1.append(", ");
				sqlParte2.append(", ");
			}
		}
		
		sqlParte2.append(")");
		sqlParte1.append(")");
		
		sqlInsert.append(sqlParte1).append(sqlParte2);
		
		PreparedStatement stm = null; 
		// RETURN_GENERATED_KEYS is needed so the id produced by the database can be read back
		// after executeUpdate.
		if (RootDAO.sessionFactory.getDbDialect().idIsAutoGenerate()){
			stm = session.getConnection().prepareStatement(sqlInsert.toString(), Statement.RETURN_GENERATED_KEYS);
		}else{
			stm = session.getConnection().prepareStatement(sqlInsert.toString(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
		}
		
		//Gera um id novo
		Long nextId = getNextId(entidadeOrm);
		// Under auto-generation nextId is null, so the id stays null until the generated key is
		// read. Otherwise the id comes from a separate NextID query on the same session.
		entidadeOrm.ormSetValorId(nextId);
		
		//Coloca a Entidade no Map de inseridos
		session.getConnection().addEntidadeInserted(entidadeOrm);
		
		//copia os valores para o stm
		int indice = RootDAO.sessionFactory.getDbDialect().idIsAutoGenerate() ? 1 : 0;
		// Values are parallel to ormGetPropriedades, so the same index gives both the value and
		// its JDBC type.
		Object valoresInsert[] = entidadeOrm.ormGetValores();
		int indiceInsert = 1;
		// indice starts at 1 under auto-generation to skip the id, otherwise at 0. indiceInsert is
		// the one-based JDBC position that matches the placeholders built above.
		for(;indice < entidadeOrm.ormGetPropriedades().length;indice++){
			Object valor = valoresInsert[indice];
			// Empty strings are written as SQL NULL; the same rule holds in update and
			// setParametroInStm.
			if(valor != null && valor instanceof String && ((String)valor).length() == 0){
				valor = null;
			}
			stm.setObject(indiceInsert, valor, entidadeOrm.ormGetPropriedades()[indice].getTipo());
			indiceInsert++;
		}
		
		try{
	      	stm.executeUpdate();
	      	
	      	//Se ainda nao pegou o id gerado deve pegar para salvar nas entidades relacionadas
	      	if (nextId == null){
	      		ResultSet rs = stm.getGeneratedKeys();
	      		rs.next();
	      		
	      		entidadeOrm.ormSetValorId(rs.getLong(1));
	      	}
	      	
	      	// Pending changes are cleared only after the insert succeeds, so a later update does
	      	// not resend these values.
	      	entidadeOrm.ormLimparAlteracoes();
	      	
	      	// Adds an Aa15 record of type 0 only when the system variables exist, some company
	      	// uses eSocial and the upper-cased class name is a key of GERADORES.
	      	if (VariaveisDoSistemaVO.getInstance() != null && VariaveisDoSistemaVO.getInstance().isPossuiEmpresaQueUtilizaESocial() == true
	      			&& GeradorESocial.GERADORES.containsKey(entidadeOrm.getClass().getSimpleName().toUpperCase())){
	      		insertAa15ESocial(entidadeOrm.getValorId(), entidadeOrm.getClass().getSimpleName().toUpperCase(), 0 /*inclusao*/, null);
      		}
      	
		}catch(SQLException e){
			// isDeadlockException checks the exception and up to ten causes. A deadlock becomes a
			// ValidacaoException asking the user to redo the process; other SQL errors are
			// translated by the dialect, and constraint errors are tagged as INSERT.
			if (isDeadlockException(e, 10)) {
				throw new ValidacaoException("Um dos registros que estavam sendo alterados por esse processo foi modificado por outro usuário.\nFavor refazer o processo.", e);
			}
			MultiOrmException excecaoTraduzida = RootDAO.sessionFactory.getDbDialect().translateException(e);
			
			//Em caso de ConstraintException, colocando na exception qual operacao que esta realizando.
			if (excecaoTraduzida instanceof ConstraintException){
				((ConstraintException)excecaoTraduzida).setMetodoConstraintException(ConstraintException.MetodoConstraintException.INSERT);
			}
			
			throw excecaoTraduzida;
			
		}finally{
			try{
				stm.close();
			}catch (Exception e) {
			}
		}
		
		//Salva relacionamentos caso tenha
		if( entidadeOrm.ormGetRegistrosCascade() != null ){
			// Related collections are saved after the parent row exists and its id is set. Each
			// element goes through saveOrUpdate, so new children are inserted and existing ones
			// updated.
			for (Collection c : entidadeOrm.ormGetRegistrosCascade()) {
				if (c != null){
					for (EntidadeMultitec ent : ((Collection<EntidadeMultitec>)c) ) {
						saveOrUpdate(ent);
					}

					//Caso seja um PersistSet deve deletar os registros marcados para deletar
					if (c instanceof PersistSet){
						// Ids that the PersistSet marked for removal are deleted with delete,
						// including their own cascades. Constraint failures are tagged as DELETE.
						PersistSet ps = (PersistSet)c;
						
						Set<Long> idsADeletar = ps.getIdsADeletar();
						if (idsADeletar.size() > 0){
							try{
								delete(idsADeletar, ps.getPersistClass());
							}catch(SQLException e){
								MultiOrmException excecaoTraduzida = RootDAO.sessionFactory.getDbDialect().translateException(e);
								
								//Em caso de ConstraintException, colocando na exception qual operacao que esta realizando.
								if (excecaoTraduzida instanceof ConstraintException){
									((ConstraintException)excecaoTraduzida).setMetodoConstraintException(ConstraintException.MetodoConstraintException.DELETE);
								}
								
								throw excecaoTraduzida;
								
							}
							
						}
					}
				}
			}
		}

	}
	
	/**
	 * Método que executa Update no banco
	 * 
	 * @throws ObjectStateException
	 * @throws ForeingKeyConstraintException
	 * @throws NotNullConstraintException
	 * @param entidadeOrm
	 */
	protected void update(EntidadeMultitec entidadeOrm) throws Exception, ObjectStateException, UniqueConstraintException, ForeingKeyConstraintException, NotNullConstraintException{
		//Efetua update somente em objetos que foram modificados
		if (entidadeOrm.ormIsAlterado()){
			// Runs only when something changed. An unchanged entity skips validation and the
			// statement but still cascades below.
			entidadeOrm.validar();
			
			StringBuffer sqlUpdate = new StringBuffer("Update " +entidadeOrm.getClass().getSimpleName()+ " Set ");
			
			entidadeOrm.ormGetValorVersao();
			
			//Incrementa a versão do objeto
			entidadeOrm.ormSetValorVersao(entidadeOrm.ormGetValorVersao() + 1);
			
			// Only changed property indexes go into SET. Example: changed indexes {1, 3} named
			// NOME and VALOR give "Update X Set NOME = ?, VALOR = ? Where ID = ? ".
			Set<Integer> propriedadesAlteradas = entidadeOrm.ormGetPropriedadesAlteradas();
			for(Integer i: propriedadesAlteradas){
				sqlUpdate.append(entidadeOrm.ormGetPropriedades()[i].getNome()).append(" = ?, ");
			}
			String sqlTemp = sqlUpdate.toString();
			// Drops the trailing ", " left by the loop above.
			sqlTemp = sqlTemp.substring(0, sqlTemp.length() - 2);
			
			//Insere a cláusula WHERE
			StringBuffer sqlWhere = new StringBuffer(" Where ").append(entidadeOrm.getCampoId()).append(" = ? ");
			
			sqlUpdate = new StringBuffer( sqlTemp + sqlWhere);
			
			PreparedStatement stm = session.getConnection().prepareStatement(sqlUpdate.toString(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

			// Binding iterates the same Set as the SQL build, so placeholder order matches.
			// Positions 1 to n take the changed values, and position n+1 takes the id as BIGINT.
			int i = 1;
			Object valoresUpdate[] = entidadeOrm.ormGetValores();
			for(Integer indice : propriedadesAlteradas){
				Object valor = valoresUpdate[indice];
				if(valor != null && valor instanceof String && ((String)valor).length() == 0){
					valor = null;
				}
				stm.setObject(i, valor, entidadeOrm.ormGetPropriedades()[indice].getTipo());
				i++;
			}
			
			//coloca o valor Id caso algum campo foi alterado
			stm.setObject(propriedadesAlteradas.size() + 1, entidadeOrm.getValorId(), Types.BIGINT);
			
			try{
				stm.executeUpdate();
				
				// Adds an Aa15 record of type 1 under the same conditions as save.
				if (VariaveisDoSistemaVO.getInstance() != null && VariaveisDoSistemaVO.getInstance().isPossuiEmpresaQueUtilizaESocial() == true
						&& GeradorESocial.GERADORES.containsKey(entidadeOrm.getClass().getSimpleName().toUpperCase())){
					insertAa15ESocial(entidadeOrm.getValorId(), entidadeOrm.getClass().getSimpleName().toUpperCase(), 1 /*alteracao*/, null);
				}
				
	      		entidadeOrm.ormLimparAlteracoes();
	      		
			}catch(SQLException e){
				// Same deadlock and translation handling as save, but constraint errors are tagged
				// as UPDATE.
				if (isDeadlockException(e, 10)) {
					throw new ValidacaoException("Um dos registros que estavam sendo alterados por esse processo foi modificado por outro usuário.\nFavor refazer o processo.", e);
				}
				MultiOrmException excecaoTraduzida = RootDAO.sessionFactory.getDbDialect().translateException(e);
				
				//Em caso de ConstraintException, colocando na exception qual operacao que esta realizando.
				if (excecaoTraduzida instanceof ConstraintException){
					((ConstraintException)excecaoTraduzida).setMetodoConstraintException(ConstraintException.MetodoConstraintException.UPDATE);
				}
				
				throw excecaoTraduzida;
			}finally{
				try{
					stm.close();
				}catch (Exception e) {
				}
			}
		}
		
		//Salva ou atualiza relacionamentos caso tenha
		if( entidadeOrm.ormGetRegistrosCascade() != null){
			// Cascade runs even when the parent was unchanged, so edits made only to children are
			// still saved.
			for (Collection c : entidadeOrm.ormGetRegistrosCascade()) {
				if (c != null){
					for (EntidadeMultitec ent : ((Collection<EntidadeMultitec>)c) ){
						saveOrUpdate(ent);
					}
					
					if (c instanceof PersistSet){
						PersistSet ps = (PersistSet)c;
						
						Set<Long> idsADeletar = ps.getIdsADeletar();
						if (idsADeletar.size() > 0){
							try{
								delete(idsADeletar, ps.getPersistClass());
							}catch(SQLException e){
								MultiOrmException excecaoTraduzida = RootDAO.sessionFactory.getDbDialect().translateException(e);
								
								//Em caso de ConstraintException, colocando na exception qual operacao que esta realizando.
								if (excecaoTraduzida instanceof ConstraintException){
									((ConstraintException)excecaoTraduzida).setMetodoConstraintException(ConstraintException.MetodoConstraintException.DELETE);
								}
								
								throw excecaoTraduzida;
								
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Método utilizado para inserir registros do sistema 
	 * na Aa15 para enviá-los futuramente ao eSocial.
	 * 
	 * @param registroId id do registro
	 * @param tabela nome da tabela
	 * @param tipo (0 -inclusão, 1 - alteração, 2 - exclusão)
	 * @param dados informações de determinados registros.
	 *  
	 * @throws Exception
	 */
	private void insertAa15ESocial(Long registroId, String tabela, int tipo, String dados) throws Exception{
		  // Fills the record with the active company's id, the record id, the table name, the
		  // current date, the type code and the given data. It is saved through saveOrUpdate;
		  // because its id is null, this takes the save path.
		  Aa15 aa15 = new Aa15();
		  aa15.setAa15emp(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65id());
		  aa15.setAa15registro(registroId);
		  aa15.setAa15tabela(tabela);
		  aa15.setAa15data(new java.util.Date());
		  aa15.setAa15tipo(tipo);
		  aa15.setAa15dados(dados);
		
		  this.saveOrUpdate(aa15);
	}
	
	/**
	 * A null id means insert; any other id means update.
	 */
	protected void saveOrUpdate(EntidadeMultitec entidadeOrm) throws Exception{
		if (entidadeOrm.getValorId() != null){
			update(entidadeOrm);
		}else {
			save(entidadeOrm);
		}
	}

	protected void delete(EntidadeMultitec entidadeOrm) throws Exception{
		delete(entidadeOrm.getValorId(), entidadeOrm.getClass());
	}
	
	protected void delete(Long idParam, Class classe) throws Exception{
		// Wraps the single id so the collection form handles cascades and Aa15 records the same
		// way.
		List ids = new ArrayList<>();
		ids.add(idParam);
		
		delete(ids, classe);
	}
	
	protected void delete(Collection<Long> ids, Class classe) throws Exception{
		// classe needs a public no-argument constructor; the instance is only used to read its
		// cascade relationships, table name and id column.
		EntidadeMultitec entidadeOrm = (EntidadeMultitec)classe.newInstance();
		//Verifica se tem relacionamento para ser deletado em cascata
		List<Relacionamento> rels = entidadeOrm.ormGetRelacionamentosCascade();
		if (rels != null && rels.size() > 0){
			for (Relacionamento r : rels) {
				// Child rows are removed before the parent DELETE, so foreign keys from children
				// do not block it.
				deleteCascade(ids, r);
			}
		}
		
		// caso exista empresa que utiliza o eSocial, os registros deletados são inseridos na Aa15
		processarDeleteESocial(ids, classe);
		
		String tabela = entidadeOrm.getClass().getSimpleName();
		String campoId = entidadeOrm.getCampoId();
		String sqlDelete = "Delete from " + tabela + " where " + campoId + " in (:ids)";
		
		// A separate Query over the same session runs the DELETE, so this object's stm is left
		// alone. traduzirParametros inlines Long ids as literals, giving for example "IN (4, 7)".
		Query query = new Query(sqlDelete, session);
		query.setParametro("ids", ids);
		
		try {
			query.executeUpdate();
		}catch(SQLException e){
			MultiOrmException excecaoTraduzida = RootDAO.sessionFactory.getDbDialect().translateException(e);
			//Em caso de ConstraintException, colocando na exception qual operacao que esta realizando.
			if (excecaoTraduzida instanceof ConstraintException){
				((ConstraintException)excecaoTraduzida).setMetodoConstraintException(ConstraintException.MetodoConstraintException.DELETE);
			}
			
			throw excecaoTraduzida;
		}catch(ForeingKeyConstraintException e){
			e.setMetodoConstraintException(ConstraintException.MetodoConstraintException.DELETE);
			throw e;
		}
	}
	
	private void deleteCascade(Collection<Long> ids, Relacionamento r) throws Exception {
		// Depth-first: the ids of related rows are found first, their own cascades are deleted
		// next, and then those rows are deleted. Example: for A→B→C, C rows are removed before B
		// rows, and B rows before A.
		EntidadeMultitec parameter = r.getEntidadeDoParametro();
		List<Long> cascadeIds = getIdsADeletar(ids, r);
		
		if (cascadeIds.size() > 0){
			//Se eu tenho filhos devem ser deletados primeiro.
			if (parameter.ormGetRelacionamentosCascade() != null && parameter.ormGetRelacionamentosCascade().size() > 0){
				for (Relacionamento relApoio : parameter.ormGetRelacionamentosCascade()) {
					deleteCascade(cascadeIds, relApoio);
				}
			}
			
			delete(cascadeIds, r.getEntidadeDoParametro().getClass());
		}
	}

	/**
	 * Builds "Select IDCOL From Child where FKCOL in (:ids)" from the relationship. It returns the
	 * ids of child rows that point at the given parents, or an empty list when there are none.
	 */
	private List<Long> getIdsADeletar(Collection<Long> ids, Relacionamento r) throws Exception {
		IResultSetControl rsc = null;
		
		try{
			EntidadeMultitec parameter = r.getEntidadeDoParametro();
			String rElementClass = parameter.getClass().getSimpleName();
			String rElementField = parameter.getCampoId();
			
			String rSourceField = r.getColunaParametro();
			
			// Monta consulta para procurar os objetos que serão deletados
			String sqlSelect = "Select " + rElementField + " From " + rElementClass + " where " + rSourceField + " in (:ids)";
			Query query = session.createQuery(sqlSelect);
			query.setParametro("ids", ids);

			// The control is closed in finally, which also releases the statement of this inner
			// query.
			rsc = query.getResultSetControl();
			
			// itera sobre o resultado da query e guarda os ids numa lista
			List<Long> idsADeletar = new ArrayList<Long>(); 
			while (rsc.next()){
				// The id is read by column name, which matches the column selected above.
				idsADeletar.add(rsc.getLong(rElementField));
			}
			return idsADeletar;
		}finally{
			if (rsc != null){
				rsc.close();
			}
		}
	}
	
	/**
	 * Runs before the DELETE, so the rows still exist while the generator builds their data. Only
	 * the first generator class registered for the table is used, and one type-2 Aa15 record is
	 * added for each id.
	 */
	private void processarDeleteESocial(Collection<Long> ids, Class classe) throws Exception {
		String nomeClasse = classe.getSimpleName().toUpperCase();
		
		// Like save and update, this checks that the system instance exists before
		// calling it.
		if (VariaveisDoSistemaVO.getInstance() != null && VariaveisDoSistemaVO.getInstance().isPossuiEmpresaQueUtilizaESocial() == true
				&& GeradorESocial.GERADORES.containsKey(nomeClasse)){
			for (Long id: ids){
				Class[] classesGeradoras = GeradorESocial.GERADORES.get(nomeClasse);
				if (classesGeradoras != null && classesGeradoras.length > 0){
					String dados = ((GeradorESocial)classesGeradoras[0].newInstance()).gerarDadosParaDeletarRegistro(classe, id);
					insertAa15ESocial(id, classe.getSimpleName().toUpperCase(), 2 /*exclusao*/, dados);
				}
			}
		}
	}
	
	/**
	 * Public entry point that executes with the version rewrite allowed, subject to
	 * isIncrementaVersaoNoUpdate.
	 */
	public int executeUpdate()throws Exception{
		return executeUpdate(true);
	}
	
	protected int executeUpdate(boolean incrementaVersao)throws Exception{
		
		// Translates and prepares with the update flag set, so traduzUpdate may rewrite the
		// statement. No entity translation is applied, and the returned count is the JDBC update
		// count.
		tratarSQL(null, true);
		
		try{
			return stm.executeUpdate();
		}catch(SQLException e){
			MultiOrmException excecaoTraduzida = RootDAO.sessionFactory.getDbDialect().translateException(e);
			//Em caso de ConstraintException, colocando na exception qual operacao que esta realizando.
			if (excecaoTraduzida instanceof ConstraintException && sqlTraduzido != null){
				// Checking the leading keyword works because non-entity SQL was upper-cased in
				// tratarSQL. For example, "delete from t" becomes "DELETE FROM T" and is tagged as
				// DELETE.
				if (sqlTraduzido.trim().startsWith("UPDATE")){
					((ConstraintException)excecaoTraduzida).setMetodoConstraintException(ConstraintException.MetodoConstraintException.UPDATE);
				}

				if (sqlTraduzido.trim().startsWith("INSERT")){
					((ConstraintException)excecaoTraduzida).setMetodoConstraintException(ConstraintException.MetodoConstraintException.INSERT);
				}

				if (sqlTraduzido.trim().startsWith("DELETE")){
					((ConstraintException)excecaoTraduzida).setMetodoConstraintException(ConstraintException.MetodoConstraintException.DELETE);
				}
			}
			
			throw excecaoTraduzida;
		}finally{
			try{
				stm.close();
			}catch (Exception e) {}
		}
	}
	
	/**
	 * The alias must appear in sqlInicial after ":" with the same case; the value is stored under
	 * the upper-cased alias. Setting the same alias again replaces the earlier value. Example: "x
	 * = :id" with setParametro("id", 5) stores ID→5.
	 */
	public void setParametro(String alias, Object valor){
		if (aliasParametros == null)
			aliasParametros = new HashMap<String, Object>();
		
		if (sqlInicial.contains(":" + alias) == false)
			throw new MultiOrmException("Parametro " + alias + " não existe na Query");

		aliasParametros.put(alias.toUpperCase(), valor);
	}
	
	/**
	 * Metodo que facilita e muito, para consultas como no caso de relatorio dinamico, permitindo montar parametros dinamicos.
	 */
	public void setParametrosWhere(ParametrosWhere where){
		// Each entry goes through setParametro, so any name not present in the SQL throws
		// MultiOrmException.
		Map<String, Object> mapaParametros = where.getParametros();
		
		if (mapaParametros != null && mapaParametros.size() > 0){
			for (String nomeParametro : mapaParametros.keySet()) {
				setParametro(nomeParametro, mapaParametros.get(nomeParametro));
			}
		}
	}
	
	public void setResultSetType(MultiResultSetType resultSetType){
		// Any value other than UNIDIRECIONAL, including null, selects a scroll-insensitive result
		// set.
		if (resultSetType == MultiResultSetType.UNIDIRECIONAL)
			this.resultSetType = ResultSet.TYPE_FORWARD_ONLY;
		else
			this.resultSetType = ResultSet.TYPE_SCROLL_INSENSITIVE;
	}
	
	public int getResultSetType(){
		return resultSetType;
	}
	
	/**
	 * The order of steps matters. Literals are masked before upper-casing and parameter scanning,
	 * so quoted text keeps its case and a ':' inside quotes is not read as a parameter. Limit and
	 * update rewriting run before parameters are replaced. Literals are restored only after the
	 * dialect has translated functions. The statement is created last, once the final SQL is
	 * known.
	 */
	private void tratarSQL(MultiSQLType type, boolean incrementaVersao) throws SQLException{
		
		//Verifica se tem o operados || e, se tiver, emite exception informando que para concatenar deve usar a funcao concat()
		if (sqlInicial.contains("||")){
			throw new SQLException("Não permitido o uso do operados ||. Utilize a função CONCAT para concatenar os campos.");
		}
		
		// The "||" check above still runs on every call. After that, an existing translation keeps
		// the statement already in stm.
		if (sqlTraduzido != null) return;
		
		//Se possuir valores literais deve retira-los da String para depois substituí-los
		if (sqlInicial.contains("'")){
			retiraValoresLiterais();
		}
		
		// Entity types go through TradutorSQL; anything else is upper-cased as a whole, which is
		// why aliases are stored upper-cased.
		if (type != null && (type == MultiSQLType.ENTIDADE || type == MultiSQLType.ENTIDADE_LAZY)){
			traduzirSQL(type);
		}else{
			sqlTraduzido = sqlInicial.toUpperCase();
		}
		
		if (maxResults > 0){
			// The dialect receives the limit, offset and ORDER BY text and returns the paginated
			// SQL.
			sqlTraduzido = RootDAO.sessionFactory.getDbDialect().translateLimit(sqlTraduzido, maxResults, firstResult, orderFirstResult);
		}
		
		if (incrementaVersao && isIncrementaVersaoNoUpdate()){
			sqlTraduzido = tradutorSQL.traduzUpdate(sqlTraduzido);
		}
		
		traduzirParametros();

		traduzirFuncoes();
		
		//volta os valores literais para o sqlTraduzido
		if (valoresLiterais != null){
			// Restored after traduzirFuncoes, so the dialect never sees the text inside quotes.
			retornaValoresLiterais();
		}
		
		createStatement();
	}
	
	private void traduzirSQL(MultiSQLType type){
		sqlTraduzido = tradutorSQL.traduzir(sqlInicial, type);
	}

	/**
	 * O valor pode ser:
	 * 	- Object
	 * 	- Collection - Quando utilizado o IN
	 */
	private void traduzirParametros(){
		// Each pass replaces the first remaining ":NAME", and the loop stops when no ':' is left.
		// Every name found must have a value, or MultiOrmException is thrown.
		if (aliasParametros != null){
			valoresParametros = new ArrayList<Object>();
			
			while(sqlTraduzido.indexOf(":") != -1){
				String nomeParametro = getParametroInSQL();
				
				if (aliasParametros.containsKey(nomeParametro) == false){
					throw new MultiOrmException("Não foram fornecidos valores para o parâmetro: " + nomeParametro);
				}
				
				Object valor = aliasParametros.get(nomeParametro);
				
				//Se o valor for uma Collection, troca a "?" por uma lista de "?"
				if (valor instanceof Collection){
					// Long and Integer elements are inlined, while others become "?" with their
					// value queued. Example: [1, 2, "a"] gives "1, 2, ?" and queues "a". An empty
					// collection leaves empty text.
					Collection collection = (Collection)valor;
					
					StringBuffer str = new StringBuffer("");
					
					int indice = 0;
					for (Object objValor : collection) {
						if (indice != 0) str.append(", ");
						
						if ((objValor instanceof Long || objValor instanceof Integer) == false){
							str.append("?");
							
							valoresParametros.add(objValor);
						}else{
							str.append(String.valueOf(objValor));
						}
						indice++;
					}
					
					sqlTraduzido = sqlTraduzido.replaceFirst(":" + nomeParametro, str.toString());
					
				//se for um array trata de forma semelhante ao caso de Collection
				}else if (valor instanceof Object[]){
					// Array elements are always bound as "?". An empty array becomes a single
					// space.
					Object valores[] = (Object[])valor;
					
					StringBuffer str = new StringBuffer("");
					
					int indice = 0;
					for (Object objValor : valores) {
						if (indice != 0) str.append(", ");
						
						str.append("?");
						
						valoresParametros.add(objValor);
						
						indice++;
					}
					
					if (indice == 0)
						str.append(" ");
					
					sqlTraduzido = sqlTraduzido.replaceFirst(":" + nomeParametro, str.toString());
					
				}else if (valor == null){ 
					
					// For a null after WHERE, the scan moves back past spaces. "= :P" becomes " is
					// null ", "<> :P" becomes " is not null ", and any other operator gets "?"
					// bound to null. Example: "WHERE A = :P" becomes "WHERE A  is null ".
					int indexWhere = sqlTraduzido.indexOf("WHERE");
					int indexParam = sqlTraduzido.indexOf(":" + nomeParametro);
					if (indexParam > indexWhere && indexWhere != -1){
						
						//Somente caso exista o where e o parametro estar depois do where ( para evitar erro )
						for (int i = indexParam - 1; i > indexWhere; i--){
							
							//procura pelo = e troca por is null
							if (sqlTraduzido.charAt(i) == ' '){
								continue;
								
							}else if (sqlTraduzido.charAt(i) == '='){
								String textojusante = sqlTraduzido.substring(i, indexParam);
								String novoTexto = textojusante + ":" + nomeParametro;
								sqlTraduzido = sqlTraduzido.replaceFirst(novoTexto, " is null ");
								
								break;
								
							}else if (sqlTraduzido.charAt(i) == '>' && sqlTraduzido.charAt(i - 1) == '<') {
								String textoJusante = sqlTraduzido.substring(i - 1, indexParam);
								String novoTexto = textoJusante + ":" + nomeParametro;
								sqlTraduzido = sqlTraduzido.replaceFirst(novoTexto, " is not null ");
									
								break;
								
							}else{
								sqlTraduzido = sqlTraduzido.replaceFirst(":" + nomeParametro, "?");
								
								valoresParametros.add(new ParametroNull());
								
								break;
							}
						}
						
					}else{
						// With no WHERE, or with the parameter before it, a null is bound through
						// a ParametroNull placeholder.
						sqlTraduzido = sqlTraduzido.replaceFirst(":" + nomeParametro, "?");
						
						valoresParametros.add(new ParametroNull());
					}
				}else{
					sqlTraduzido = sqlTraduzido.replaceFirst(":" + nomeParametro, "?");
					
					valoresParametros.add(valor);
				}
			}
		}
	}
	
	/**
	 * The dialect edits the SQL in place in the StringBuilder, which then replaces sqlTraduzido.
	 */
	private void traduzirFuncoes() {
		StringBuilder sb = new StringBuilder(sqlTraduzido);
		RootDAO.sessionFactory.getDbDialect().translateQuery(sb);
		sqlTraduzido = sb.toString();
	}
	
	/**
	 * Reads the name after the first ':' in sqlTraduzido, made of letters, digits and underscores.
	 * Example: "X = :ID_1)" yields "ID_1".
	 */
	private String getParametroInSQL() {
		int inicio = sqlTraduzido.indexOf(":")+1;
		StringBuffer retorno = new StringBuffer();
		for (; inicio < sqlTraduzido.length(); inicio++){
			if (Character.isLetter(sqlTraduzido.charAt(inicio)) 
				|| Character.isDigit(sqlTraduzido.charAt(inicio)) 
				|| sqlTraduzido.charAt(inicio) == '_') {
				
				retorno.append(sqlTraduzido.charAt(inicio));
			}else{
				return retorno.toString();
			}
		}
		
		return retorno.toString();
	}

	/**
	 * Converts a ParametroNull back to null, which is bound without an explicit type. An object of
	 * exactly java.util.Date becomes java.sql.Date, while subclasses such as Timestamp keep their
	 * class. Empty strings are bound as NULL.
	 */
	public void setParametroInStm(int indice, Object valor) throws SQLException{
		if (valor instanceof ParametroNull)
			valor = null;
		
		int secureSQLType = getTipoSQL(valor);
		
		if (secureSQLType == -1){
			stm.setObject(indice, valor);
			
		}else{
			if (valor != null && valor.getClass().equals(java.util.Date.class)){
				valor = new java.sql.Date(((Date)valor).getTime());
			}
			
			if(valor != null && valor instanceof String && ((String)valor).length() == 0){
				valor = null;
			}
			
			stm.setObject(indice, valor, secureSQLType);
		}
	}
	
	/**
	 * Time and Timestamp are tested before the general Date check because both extend
	 * java.util.Date. Decimal is bound as DOUBLE. Any type not listed throws MultiOrmException
	 * instead of being guessed.
	 */
	private int getTipoSQL(Object objValor){
		if (objValor == null){
			return -1;
		}
		if (objValor instanceof Long){
			return Types.BIGINT;
		}
		
		if (objValor instanceof Integer){
			return Types.INTEGER;
		}
		
		if (objValor instanceof String){
			return Types.VARCHAR;
		}
		
		if (objValor instanceof Decimal){
			return Types.DOUBLE;
		}
		
		if (objValor instanceof Double){
			return Types.DOUBLE;
		}
		
		if (objValor instanceof Time){
			return Types.TIME;
		}

		if (objValor instanceof Timestamp){
			return Types.TIMESTAMP;
		}

		if (objValor instanceof java.util.Date || objValor instanceof java.sql.Date){
			return Types.DATE;
		}
		
		throw new MultiOrmException("O objeto informado para o parâmetro não possui classe reconhecida pelo sistema. Classe: " + objValor.getClass().getName());
	}

	/**
	 * Applies the dialect's normalization and optional identity wrapping, then prepares a
	 * read-only statement with resultSetType. Queued values are bound at one-based positions, in
	 * the order traduzirParametros queued them.
	 */
	private void createStatement()throws SQLException{
		
		if (RootDAO.sessionFactory.getDbDialect().requerNormalizacaoSQL() ){
			//Normaliza o sql baseado na necessidade de cada banco
			sqlTraduzido = RootDAO.sessionFactory.getDbDialect().normalizeSQL(sqlTraduzido);
		}
		
		//Para tabelas em que não é usado o autoIdentity o Campo ID deve ser colocado manualmente, portanto necessário a inclusão dos comandos para desabilitar e reabilitar o recurso
		if (tabelaComAutoIdentityDesabilitado != null){
			sqlTraduzido = RootDAO.sessionFactory.getDbDialect().getCodeDisableIdentityBeforeInsert(tabelaComAutoIdentityDesabilitado) + sqlTraduzido + RootDAO.sessionFactory.getDbDialect().getCodeEnableIdentityAfterInsert(tabelaComAutoIdentityDesabilitado);
		}
		
		stm = session.getConnection().prepareStatement(sqlTraduzido, resultSetType, ResultSet.CONCUR_READ_ONLY);

		if (valoresParametros != null){
			int i = 1;
			for(Object objValor : valoresParametros){
				setParametroInStm(i, objValor);
				i++;
			}
		}
	}
	
	/**
	 * Each distinct quoted literal is replaced with a numbered alias. Example: "A = 'x' AND B =
	 * 'y'" becomes "A = _@_PARAM_0X_1_ AND B = _@_PARAM_0X_2_". replace changes every copy of the
	 * same literal, so repeats share one alias. The aliases are already upper-case and contain no
	 * ':', so later steps leave them unchanged.
	 */
	private void retiraValoresLiterais() {
		valoresLiterais = new HashMap<String, String>();
		
		int inicio = sqlInicial.indexOf("'");
		int contagem = 1;
		
		while(sqlInicial.indexOf("'") >= 0){
			int fim = sqlInicial.indexOf("'", inicio + 1);
			
			String valorLiteral = sqlInicial.substring(inicio, fim + 1);
			String aliasValorLiteral = "_@_PARAM_0X_" + contagem + "_";
			
			valoresLiterais.put(aliasValorLiteral, valorLiteral);
			
			sqlInicial = sqlInicial.replace(valorLiteral, aliasValorLiteral);
			
			contagem++;
			
			inicio = sqlInicial.indexOf("'");
		}
	}
	
	/**
	 * Puts each original literal back in place of its alias after translation.
	 */
	private void retornaValoresLiterais(){
		for (String alias : valoresLiterais.keySet()) {
			sqlTraduzido = sqlTraduzido.replace(alias, valoresLiterais.get(alias));
		}
	}
	
	/**
	 * Builds only the first entity, using its (Long, boolean) constructor with the row's id and
	 * true, read by the id column's name. Any other selected columns are ignored.
	 */
	private void carregarObjetosLazy(Collection<EntidadeMultitec> lst, IResultSetControl resultSetControl) throws Exception{
		while (resultSetControl.next()){
			String nomeCampoId = tradutorSQL.getEntidades().get(0).getEntity().getCampoId();
			//Supondo que somente possa ter 1 propriedade de id
			lst.add( ((EntidadeMultitec)tradutorSQL.getEntidades().get(0).getEntity().getClass().getConstructor(Long.class, boolean.class).newInstance(resultSetControl.getLong(nomeCampoId), true)));
		}
	}
	
	/**
	 * Without joins, each row becomes one entity filled from column offset 0. With joins, each
	 * entity takes a consecutive block of columns, and realIndice is the start of that block.
	 */
	private void carregarObjetos(Collection<EntidadeMultitec> lst, IResultSetControl resultSetControl) throws Exception{
		if (tradutorSQL.isJoinQuery() == false){
			while (resultSetControl.next()){
				EntidadeMultitec entidade = (EntidadeMultitec)tradutorSQL.getEntidades().get(0).getEntity().getClass().newInstance();
				entidade.ormQueryCreate(resultSetControl, 0);
				lst.add(entidade);
			}
			
		}else{
			// Keeps, for each entity position, the entity built from an earlier row. This lets
			// consecutive rows with the same root id add children to one root instead of creating
			// duplicates.
			EntidadeMultitec entidadesCriadas[] = new EntidadeMultitec[tradutorSQL.getEntidades().size()];
			
			while (resultSetControl.next()){
				boolean novasEntidades = false;
				boolean isInserirAoPrincipal = false;
				
				int realIndice = 0;
				int indice = 0;
				
				for (EntidadeDaQuery edq : tradutorSQL.getEntidades()){
					// ormGetIndexId maps the block start to the column that holds this entity's
					// id.
					Long idValue = (Long)resultSetControl.getObject(edq.getEntity().ormGetIndexId(realIndice), MultiSQLType.LONG);
					
					// A null id, for example from an outer join with no match, clears the position
					// so linkEntidades passes null for it.
					if (idValue == null){
						entidadesCriadas[indice] = null;
						
						realIndice += edq.getEntity().ormGetPropriedades().length;
						indice++;
						continue;
					}
					
					Long lastId = 0L;
					if (entidadesCriadas == null || entidadesCriadas[indice] == null){
						//encontrou novo objeto ( situacao normal ) sempre será menor pois o id anterior sempre é preenchido
					}else{
						lastId = entidadesCriadas[indice].getValorId();
					}
					
					// Once one position gets a new id, every later position in the row is rebuilt.
					// Example: rows (A1,B1), (A1,B2), (A2,B3) give A1 with B1 and B2, then A2 with
					// B3. Only A1 and A2 are added to the list.
					if (novasEntidades || lastId.equals(idValue) == false){
						novasEntidades = true;
						
						EntidadeMultitec entidade = (EntidadeMultitec)edq.getEntity().getClass().newInstance();
						entidade.ormQueryCreate(resultSetControl, realIndice);
						
						if (indice == 0) isInserirAoPrincipal = true;
						
						entidadesCriadas[indice] = entidade;
					}
					
					realIndice += edq.getEntity().ormGetPropriedades().length;
					indice++;
				}
				
				//Faz o link entre os Objetos
				linkEntidades(entidadesCriadas);
				
				// Linking runs for every row. The root is added only on rows where it was newly
				// created, so rows with the same root must be consecutive.
				if (isInserirAoPrincipal){
					lst.add(entidadesCriadas[0]);
				}
			}
			
		}
	}

	/**
	 * Calls each join's method on the owner with the element, which may be null, while
	 * ormSetInLoadLazy is true. The flag is reset in finally even if the call fails. An absent
	 * owner skips that join.
	 */
	private void linkEntidades(EntidadeMultitec[] entidadesCriadas) throws Exception {

		for (Relacionamento r : tradutorSQL.getJoins()) {
			EntidadeMultitec owner = entidadesCriadas[r.getIndiceObjeto()];
			EntidadeMultitec element = entidadesCriadas[r.getIndiceParametro()];
			
			if (owner == null) continue;
			
			try{
				owner.ormSetInLoadLazy(true);
				r.getMetodo().invoke(owner, element);
			}finally{
				owner.ormSetInLoadLazy(false);
			}
		}
	}
	
	/**
	 * UNIDIRECIONAL maps to TYPE_FORWARD_ONLY; any other value maps to TYPE_SCROLL_INSENSITIVE.
	 */
	public enum MultiResultSetType{UNIDIRECIONAL, BIDIRECIONAL};

	/**
	 * Read only by tratarSQL, and only when it is called for an update.
	 */
	public boolean isIncrementaVersaoNoUpdate() {
		return incrementaVersaoNoUpdate;
	}

	public void setIncrementaVersaoNoUpdate(boolean incrementaVersaoNoUpdate) {
		this.incrementaVersaoNoUpdate = incrementaVersaoNoUpdate;
	}

	/**
	 * Must be set before the first translation, because createStatement applies it only while
	 * building the statement.
	 */
	public void setTabelaComAutoIdentityDesabilitado(String tabelaComAutoIdentityDesabilitado) {
		this.tabelaComAutoIdentityDesabilitado = tabelaComAutoIdentityDesabilitado;
	}
	
	public boolean isCacheableQuery() {
		return cacheableQuery;
	}

	public void setCacheableQuery(boolean cacheableQuery) {
		this.cacheableQuery = cacheableQuery;
	}
	

	/**
	 * Builds a readable version of the SQL without preparing a statement. A "SELECT * FROM" prefix
	 * picks entity translation, and generic Limit and Offset text is appended. Bound values are
	 * then substituted into the "?" placeholders. At the end sqlTraduzido is set back to null, so
	 * a later execution translates again.
	 */
	@Override
	public String toString(){
		
		if (sqlTraduzido == null){
			//Se possuir valores literais deve retira-los da String para depois substituí-los
			if (sqlInicial.contains("'")){
				retiraValoresLiterais();
			}
			
			if (sqlTraduzido != null) return "ERRO!";
			
			// Spaces are removed before the comparison, so "select * from" and "SELECT*FROM" both
			// count as entity queries.
			if (sqlInicial.toUpperCase().replace(" ", "").startsWith("SELECT*FROM")){
				traduzirSQL(MultiSQLType.ENTIDADE);
			}else{
				sqlTraduzido = sqlInicial.toUpperCase();
			}
			
			if (maxResults > 0){
				sqlTraduzido += " Limit(" + maxResults + ") ";
			}
			
			if (firstResult > 0){
				sqlTraduzido += " Offset(" + firstResult + ") ";
			}
			
			traduzirParametros();
			
			traduzirFuncoes();
			
			//volta os valores literais para o sqlTraduzido
			if (valoresLiterais != null){
				retornaValoresLiterais();
			}
			
			if (RootDAO.sessionFactory.getDbDialect().requerNormalizacaoSQL() ){
				//Normaliza o sql baseado na necessidade de cada banco
				sqlTraduzido = RootDAO.sessionFactory.getDbDialect().normalizeSQL(sqlTraduzido);
			}
		}
		
		// Without parameters, the translated text is returned as it is.
		if (valoresParametros == null) {
			String sqlSemParametros = sqlTraduzido;
			sqlTraduzido = null;
			return sqlSemParametros;
		}
		
		StringBuilder imprimirSQL = new StringBuilder(sqlTraduzido);
		for (Object valor : valoresParametros) {
			// Each queued value replaces the next "?". Strings are quoted, Dates use yyyy/MM/dd in
			// quotes, and other values use toString.
			int posicao = imprimirSQL.indexOf("?");
			
			if (valor instanceof String){
				imprimirSQL.deleteCharAt(posicao);
				imprimirSQL.insert(posicao, "'" + valor + "'");
				
			}else if (valor instanceof Date){
				imprimirSQL.deleteCharAt(posicao);
				imprimirSQL.insert(posicao, "'" + new SimpleDateFormat("yyyy/MM/dd").format((Date)valor) + "'");
				
			}else{
				imprimirSQL.deleteCharAt(posicao);
				imprimirSQL.insert(posicao, valor.toString());
			}
		}
		
		sqlTraduzido = null;
		
		return imprimirSQL.toString();
	}
	
	public Long getNextId(EntidadeMultitec entidadeOrm)throws Exception{
		// Returns null under auto-generation, which tells save to read the generated key.
		// Otherwise it runs " NextID(sequence) " as a LONG query through a new Query on the same
		// session.
		if (RootDAO.sessionFactory.getDbDialect().idIsAutoGenerate()){
			return null;
		}else{
			String sql = " NextID(" + entidadeOrm.ormGetSequenceName() + ") ";
        	
        	return (Long)session.createQuery(sql).getUniqueResult(MultiSQLType.LONG);
		}
	}
	
	/**
	 * A verificacao de deadlock e feita pelo texto da mensagem da exception e de suas causas.
	 */
	private static boolean isDeadlockException(Throwable ex, int deep){
		// Only SQLException messages are checked, case-insensitively, for "DEADLOCK". With deep
		// 10, the exception itself and up to ten causes are checked before false is returned.
		if (ex instanceof SQLException && ex.getMessage() != null && ex.getMessage().toUpperCase().contains("DEADLOCK")) {
			return true;
		}else{
			if (deep == 0 || ex.getCause() == null) return false;
			
			return isDeadlockException(ex.getCause(), deep - 1);
		}
	}
	
	/**
	 * Marker queued in valoresParametros for a null value, so the null still occupies its
	 * placeholder position until setParametroInStm binds it.
	 */
	private class ParametroNull{}
}
