package sam.vo.srf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0113;

/**
 * Base mapping for table ea0113. The order of fields in propriedades, the column offsets in
 * ormQueryCreate, the copy in ormDuplicarLazy and the slots in ormGetValores must stay aligned.
 * Adding or moving a column means changing all four, plus the numbers passed to informeAlteracao.
 */
public abstract class Ea0113Base extends EntidadeMultitec {

	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113id'.
	 */
	protected Long ea0113id;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113versao'.
	 */
	protected Integer ea0113versao;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113itemdoc'.
	 */
	protected Ea011 ea011;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113chassi'.
	 */
	protected String ea0113chassi;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113oper'.
	 */
	protected Integer ea0113oper;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113cnpj'.
	 */
	protected String ea0113cnpj;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113uf'.
	 */
	protected String ea0113uf;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113cor'.
	 */
	protected String ea0113cor;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113corden'.
	 */
	protected String ea0113corden;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113descrcor'.
	 */
	protected String ea0113descrcor;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113potencia'.
	 */
	protected String ea0113potencia;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113cm3'.
	 */
	protected String ea0113cm3;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113pesobruto'.
	 */
	protected Decimal ea0113pesobruto;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113pesoliq'.
	 */
	protected Decimal ea0113pesoliq;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113serie'.
	 */
	protected String ea0113serie;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113tipocomb'.
	 */
	protected String ea0113tipocomb;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113nummotor'.
	 */
	protected String ea0113nummotor;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113cmt'.
	 */
	protected String ea0113cmt;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113dist'.
	 */
	protected Decimal ea0113dist;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113renavam'.
	 */
	protected Integer ea0113renavam;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113anomod'.
	 */
	protected Integer ea0113anomod;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113anofab'.
	 */
	protected Integer ea0113anofab;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113tipopintura'.
	 */
	protected String ea0113tipopintura;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113tipoveic'.
	 */
	protected Integer ea0113tipoveic;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113especveic'.
	 */
	protected Integer ea0113especveic;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113vin'.
	 */
	protected String ea0113vin;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113condveic'.
	 */
	protected Integer ea0113condveic;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113modelo'.
	 */
	protected Integer ea0113modelo;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113lota'.
	 */
	protected Integer ea0113lota;
	/**
	 * Esta Classe implementa conforme definido na tabela do banco de dados o campo 'ea0113restricao'.
	 */
	protected Integer ea0113restricao;

	/**
	 * Column order here is the persistence contract. Index 0 is the id, 1 is the version and 2 is
	 * the ea011 foreign key. ormGetValores fills the same positions, and custom fields follow from
	 * position 30 onward.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
			new PropriedadeVO("ea0113id", Types.BIGINT),
			new PropriedadeVO("ea0113versao", Types.INTEGER),
			new PropriedadeVO("ea0113itemdoc", Types.BIGINT),
			new PropriedadeVO("ea0113chassi", Types.VARCHAR),
			new PropriedadeVO("ea0113oper", Types.INTEGER),
			new PropriedadeVO("ea0113cnpj", Types.VARCHAR),
			new PropriedadeVO("ea0113uf", Types.VARCHAR),
			new PropriedadeVO("ea0113cor", Types.VARCHAR),
			new PropriedadeVO("ea0113corden", Types.VARCHAR),
			new PropriedadeVO("ea0113descrcor", Types.VARCHAR),
			new PropriedadeVO("ea0113potencia", Types.VARCHAR),
			new PropriedadeVO("ea0113cm3", Types.VARCHAR),
			new PropriedadeVO("ea0113pesobruto", Types.DOUBLE),
			new PropriedadeVO("ea0113pesoliq", Types.DOUBLE),
			new PropriedadeVO("ea0113serie", Types.VARCHAR),
			new PropriedadeVO("ea0113tipocomb", Types.VARCHAR),
			new PropriedadeVO("ea0113nummotor", Types.VARCHAR),
			new PropriedadeVO("ea0113cmt", Types.VARCHAR),
			new PropriedadeVO("ea0113dist", Types.DOUBLE),
			new PropriedadeVO("ea0113renavam", Types.INTEGER),
			new PropriedadeVO("ea0113anomod", Types.INTEGER),
			new PropriedadeVO("ea0113anofab", Types.INTEGER),
			new PropriedadeVO("ea0113tipopintura", Types.VARCHAR),
			new PropriedadeVO("ea0113tipoveic", Types.INTEGER),
			new PropriedadeVO("ea0113especveic", Types.INTEGER),
			new PropriedadeVO("ea0113vin", Types.VARCHAR),
			new PropriedadeVO("ea0113condveic", Types.INTEGER),
			new PropriedadeVO("ea0113modelo", Types.INTEGER),
			new PropriedadeVO("ea0113lota", Types.INTEGER),
			new PropriedadeVO("ea0113restricao", Types.INTEGER)
	};

	private List<Relacionamento> joins;

	public Ea0113Base(Long ea0113id, boolean isLazy) {
		super(isLazy);
		this.ea0113id = ea0113id;
		// versao inicial do registro
		ea0113versao = 1;
	}

	/**
	 * Obtem o valor do campo 'ea0113id'.
	 *
	 */
	public Long getEa0113id() {
		// No lazy load here or in getValorId. The id is known before loading and is what loadLazy
		// uses to find the row.
		return this.ea0113id;
	}

	/**
	 * Ajusta o valor do campo 'ea0113id'.
	 *
	 * @param ea0113id valor referente ao valor do campo.
	 */
	public void setEa0113id(Long ea0113id) {
		this.ea0113id = ea0113id;
	}

	/**
	 * Obtem o valor do campo 'ea0113versao'.
	 *
	 */
	public Integer getEa0113versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113versao;
	}

	/**
	 * Ajusta o valor do campo 'ea0113versao'.
	 *
	 * @param ea0113versao valor referente ao valor do campo.
	 */
	public void setEa0113versao(Integer ea0113versao) {
		// Loading first matters for two reasons. The comparison below must see the stored value,
		// and a later lazy load must not overwrite the value assigned here.
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113versao, ea0113versao)) {
			// The number passed is the field's 1-based position in propriedades. ea0113versao is
			// entry 1, so it reports 2; ea0113chassi is entry 3, so it reports 4. Changes are
			// reported only when an id is set, so a record without an id records no changes.
			informeAlteracao(2);
		}
		this.ea0113versao = ea0113versao;
	}

	/**
	 * Obtem o valor do campo 'ea0113itemdoc'.
	 *
	 */
	public Ea011 getEa011() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea011;
	}

	/**
	 * Ajusta o valor do campo 'ea0113itemdoc'.
	 *
	 * @param ea011 valor referente ao valor do campo.
	 */
	public void setEa011(Ea011Base ea011) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea011, ea011)) {
			informeAlteracao(3);
		}
		this.ea011 = (Ea011) ea011;
	}

	/**
	 * Obtem o valor do campo 'ea0113chassi'.
	 *
	 */
	public String getEa0113chassi() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113chassi;
	}

	/**
	 * Ajusta o valor do campo 'ea0113chassi'.
	 *
	 * @param ea0113chassi valor referente ao valor do campo.
	 */
	public void setEa0113chassi(String ea0113chassi) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113chassi, ea0113chassi)) {
			informeAlteracao(4);
		}
		this.ea0113chassi = ea0113chassi;
	}

	/**
	 * Obtem o valor do campo 'ea0113oper'.
	 *
	 */
	public Integer getEa0113oper() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113oper;
	}

	/**
	 * Ajusta o valor do campo 'ea0113oper'.
	 *
	 * @param ea0113oper valor referente ao valor do campo.
	 */
	public void setEa0113oper(Integer ea0113oper) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113oper, ea0113oper)) {
			informeAlteracao(5);
		}
		this.ea0113oper = ea0113oper;
	}

	/**
	 * Obtem o valor do campo 'ea0113cnpj'.
	 *
	 */
	public String getEa0113cnpj() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113cnpj;
	}

	/**
	 * Ajusta o valor do campo 'ea0113cnpj'.
	 *
	 * @param ea0113cnpj valor referente ao valor do campo.
	 */
	public void setEa0113cnpj(String ea0113cnpj) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113cnpj, ea0113cnpj)) {
			informeAlteracao(6);
		}
		this.ea0113cnpj = ea0113cnpj;
	}

	/**
	 * Obtem o valor do campo 'ea0113uf'.
	 *
	 */
	public String getEa0113uf() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113uf;
	}

	/**
	 * Ajusta o valor do campo 'ea0113uf'.
	 *
	 * @param ea0113uf valor referente ao valor do campo.
	 */
	public void setEa0113uf(String ea0113uf) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113uf, ea0113uf)) {
			informeAlteracao(7);
		}
		this.ea0113uf = ea0113uf;
	}

	/**
	 * Obtem o valor do campo 'ea0113cor'.
	 *
	 */
	public String getEa0113cor() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113cor;
	}

	/**
	 * Ajusta o valor do campo 'ea0113cor'.
	 *
	 * @param ea0113cor valor referente ao valor do campo.
	 */
	public void setEa0113cor(String ea0113cor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113cor, ea0113cor)) {
			informeAlteracao(8);
		}
		this.ea0113cor = ea0113cor;
	}

	/**
	 * Obtem o valor do campo 'ea0113corden'.
	 *
	 */
	public String getEa0113corden() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113corden;
	}

	/**
	 * Ajusta o valor do campo 'ea0113corden'.
	 *
	 * @param ea0113corden valor referente ao valor do campo.
	 */
	public void setEa0113corden(String ea0113corden) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113corden, ea0113corden)) {
			informeAlteracao(9);
		}
		this.ea0113corden = ea0113corden;
	}

	/**
	 * Obtem o valor do campo 'ea0113descrcor'.
	 *
	 */
	public String getEa0113descrcor() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113descrcor;
	}

	/**
	 * Ajusta o valor do campo 'ea0113descrcor'.
	 *
	 * @param ea0113descrcor valor referente ao valor do campo.
	 */
	public void setEa0113descrcor(String ea0113descrcor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113descrcor, ea0113descrcor)) {
			informeAlteracao(10);
		}
		this.ea0113descrcor = ea0113descrcor;
	}

	/**
	 * Obtem o valor do campo 'ea0113potencia'.
	 *
	 */
	public String getEa0113potencia() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113potencia;
	}

	/**
	 * Ajusta o valor do campo 'ea0113potencia'.
	 *
	 * @param ea0113potencia valor referente ao valor do campo.
	 */
	public void setEa0113potencia(String ea0113potencia) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113potencia, ea0113potencia)) {
			informeAlteracao(11);
		}
		this.ea0113potencia = ea0113potencia;
	}

	/**
	 * Obtem o valor do campo 'ea0113cm3'.
	 *
	 */
	public String getEa0113cm3() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113cm3;
	}

	/**
	 * Ajusta o valor do campo 'ea0113cm3'.
	 *
	 * @param ea0113cm3 valor referente ao valor do campo.
	 */
	public void setEa0113cm3(String ea0113cm3) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113cm3, ea0113cm3)) {
			informeAlteracao(12);
		}
		this.ea0113cm3 = ea0113cm3;
	}

	/**
	 * Obtem o valor do campo 'ea0113pesobruto'.
	 *
	 */
	public Decimal getEa0113pesobruto() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113pesobruto;
	}

	/**
	 * Ajusta o valor do campo 'ea0113pesobruto'.
	 *
	 * @param ea0113pesobruto valor referente ao valor do campo.
	 */
	public void setEa0113pesobruto(Decimal ea0113pesobruto) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113pesobruto, ea0113pesobruto)) {
			informeAlteracao(13);
		}
		this.ea0113pesobruto = ea0113pesobruto;
	}

	/**
	 * Obtem o valor do campo 'ea0113pesoliq'.
	 *
	 */
	public Decimal getEa0113pesoliq() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113pesoliq;
	}

	/**
	 * Ajusta o valor do campo 'ea0113pesoliq'.
	 *
	 * @param ea0113pesoliq valor referente ao valor do campo.
	 */
	public void setEa0113pesoliq(Decimal ea0113pesoliq) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113pesoliq, ea0113pesoliq)) {
			informeAlteracao(14);
		}
		this.ea0113pesoliq = ea0113pesoliq;
	}

	/**
	 * Obtem o valor do campo 'ea0113serie'.
	 *
	 */
	public String getEa0113serie() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113serie;
	}

	/**
	 * Ajusta o valor do campo 'ea0113serie'.
	 *
	 * @param ea0113serie valor referente ao valor do campo.
	 */
	public void setEa0113serie(String ea0113serie) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113serie, ea0113serie)) {
			informeAlteracao(15);
		}
		this.ea0113serie = ea0113serie;
	}

	/**
	 * Obtem o valor do campo 'ea0113tipocomb'.
	 *
	 */
	public String getEa0113tipocomb() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113tipocomb;
	}

	/**
	 * Ajusta o valor do campo 'ea0113tipocomb'.
	 *
	 * @param ea0113tipocomb valor referente ao valor do campo.
	 */
	public void setEa0113tipocomb(String ea0113tipocomb) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113tipocomb, ea0113tipocomb)) {
			informeAlteracao(16);
		}
		this.ea0113tipocomb = ea0113tipocomb;
	}

	/**
	 * Obtem o valor do campo 'ea0113nummotor'.
	 *
	 */
	public String getEa0113nummotor() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113nummotor;
	}

	/**
	 * Ajusta o valor do campo 'ea0113nummotor'.
	 *
	 * @param ea0113nummotor valor referente ao valor do campo.
	 */
	public void setEa0113nummotor(String ea0113nummotor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113nummotor, ea0113nummotor)) {
			informeAlteracao(17);
		}
		this.ea0113nummotor = ea0113nummotor;
	}

	/**
	 * Obtem o valor do campo 'ea0113cmt'.
	 *
	 */
	public String getEa0113cmt() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113cmt;
	}

	/**
	 * Ajusta o valor do campo 'ea0113cmt'.
	 *
	 * @param ea0113cmt valor referente ao valor do campo.
	 */
	public void setEa0113cmt(String ea0113cmt) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113cmt, ea0113cmt)) {
			informeAlteracao(18);
		}
		this.ea0113cmt = ea0113cmt;
	}

	/**
	 * Obtem o valor do campo 'ea0113dist'.
	 *
	 */
	public Decimal getEa0113dist() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113dist;
	}

	/**
	 * Ajusta o valor do campo 'ea0113dist'.
	 *
	 * @param ea0113dist valor referente ao valor do campo.
	 */
	public void setEa0113dist(Decimal ea0113dist) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113dist, ea0113dist)) {
			informeAlteracao(19);
		}
		this.ea0113dist = ea0113dist;
	}

	/**
	 * Obtem o valor do campo 'ea0113renavam'.
	 *
	 */
	public Integer getEa0113renavam() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113renavam;
	}

	/**
	 * Ajusta o valor do campo 'ea0113renavam'.
	 *
	 * @param ea0113renavam valor referente ao valor do campo.
	 */
	public void setEa0113renavam(Integer ea0113renavam) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113renavam, ea0113renavam)) {
			informeAlteracao(20);
		}
		this.ea0113renavam = ea0113renavam;
	}

	/**
	 * Obtem o valor do campo 'ea0113anomod'.
	 *
	 */
	public Integer getEa0113anomod() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113anomod;
	}

	/**
	 * Ajusta o valor do campo 'ea0113anomod'.
	 *
	 * @param ea0113anomod valor referente ao valor do campo.
	 */
	public void setEa0113anomod(Integer ea0113anomod) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113anomod, ea0113anomod)) {
			informeAlteracao(21);
		}
		this.ea0113anomod = ea0113anomod;
	}

	/**
	 * Obtem o valor do campo 'ea0113anofab'.
	 *
	 */
	public Integer getEa0113anofab() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113anofab;
	}

	/**
	 * Ajusta o valor do campo 'ea0113anofab'.
	 *
	 * @param ea0113anofab valor referente ao valor do campo.
	 */
	public void setEa0113anofab(Integer ea0113anofab) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113anofab, ea0113anofab)) {
			informeAlteracao(22);
		}
		this.ea0113anofab = ea0113anofab;
	}

	/**
	 * Obtem o valor do campo 'ea0113tipopintura'.
	 *
	 */
	public String getEa0113tipopintura() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113tipopintura;
	}

	/**
	 * Ajusta o valor do campo 'ea0113tipopintura'.
	 *
	 * @param ea0113tipopintura valor referente ao valor do campo.
	 */
	public void setEa0113tipopintura(String ea0113tipopintura) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113tipopintura, ea0113tipopintura)) {
			informeAlteracao(23);
		}
		this.ea0113tipopintura = ea0113tipopintura;
	}

	/**
	 * Obtem o valor do campo 'ea0113tipoveic'.
	 *
	 */
	public Integer getEa0113tipoveic() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113tipoveic;
	}

	/**
	 * Ajusta o valor do campo 'ea0113tipoveic'.
	 *
	 * @param ea0113tipoveic valor referente ao valor do campo.
	 */
	public void setEa0113tipoveic(Integer ea0113tipoveic) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113tipoveic, ea0113tipoveic)) {
			informeAlteracao(24);
		}
		this.ea0113tipoveic = ea0113tipoveic;
	}

	/**
	 * Obtem o valor do campo 'ea0113especveic'.
	 *
	 */
	public Integer getEa0113especveic() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113especveic;
	}

	/**
	 * Ajusta o valor do campo 'ea0113especveic'.
	 *
	 * @param ea0113especveic valor referente ao valor do campo.
	 */
	public void setEa0113especveic(Integer ea0113especveic) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113especveic, ea0113especveic)) {
			informeAlteracao(25);
		}
		this.ea0113especveic = ea0113especveic;
	}

	/**
	 * Obtem o valor do campo 'ea0113vin'.
	 *
	 */
	public String getEa0113vin() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113vin;
	}

	/**
	 * Ajusta o valor do campo 'ea0113vin'.
	 *
	 * @param ea0113vin valor referente ao valor do campo.
	 */
	public void setEa0113vin(String ea0113vin) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113vin, ea0113vin)) {
			informeAlteracao(26);
		}
		this.ea0113vin = ea0113vin;
	}

	/**
	 * Obtem o valor do campo 'ea0113condveic'.
	 *
	 */
	public Integer getEa0113condveic() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113condveic;
	}

	/**
	 * Ajusta o valor do campo 'ea0113condveic'.
	 *
	 * @param ea0113condveic valor referente ao valor do campo.
	 */
	public void setEa0113condveic(Integer ea0113condveic) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113condveic, ea0113condveic)) {
			informeAlteracao(27);
		}
		this.ea0113condveic = ea0113condveic;
	}

	/**
	 * Obtem o valor do campo 'ea0113modelo'.
	 *
	 */
	public Integer getEa0113modelo() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113modelo;
	}

	/**
	 * Ajusta o valor do campo 'ea0113modelo'.
	 *
	 * @param ea0113modelo valor referente ao valor do campo.
	 */
	public void setEa0113modelo(Integer ea0113modelo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113modelo, ea0113modelo)) {
			informeAlteracao(28);
		}
		this.ea0113modelo = ea0113modelo;
	}

	/**
	 * Obtem o valor do campo 'ea0113lota'.
	 *
	 */
	public Integer getEa0113lota() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113lota;
	}

	/**
	 * Ajusta o valor do campo 'ea0113lota'.
	 *
	 * @param ea0113lota valor referente ao valor do campo.
	 */
	public void setEa0113lota(Integer ea0113lota) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113lota, ea0113lota)) {
			informeAlteracao(29);
		}
		this.ea0113lota = ea0113lota;
	}

	/**
	 * Obtem o valor do campo 'ea0113restricao'.
	 *
	 */
	public Integer getEa0113restricao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ea0113restricao;
	}

	/**
	 * Ajusta o valor do campo 'ea0113restricao'.
	 *
	 * @param ea0113restricao valor referente ao valor do campo.
	 */
	public void setEa0113restricao(Integer ea0113restricao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !this.isEquals(this.ea0113restricao, ea0113restricao)) {
			informeAlteracao(30);
		}
		this.ea0113restricao = ea0113restricao;
	}

	/**
	 * Popula o objeto atual com os dados de resultset.
	 * Mantem o formato de ordem dos campos no resultado.
	 * <br><br>
	 * - adicionar apenas em resultset do proprio objeto.
	 *
	 * @param rs objeto IResultSetControl contendo dados.
	 * @param indice valor inteiro para saber por qual indice sera iniciado a leitura.
	 * @throws Exception caso ocorra alguma falha será retornado uma exceção.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception {
		// Each offset equals the field's position in propriedades, shifted by indice so this
		// entity can be read from the middle of a joined row. With indice 10, the id is read at 10
		// and ea0113restricao at 39.
		ea0113id = rs.getLong(0 + indice);
		ea0113versao = rs.getInteger(1 + indice);
		// Only the key is read here. The referenced Ea011 is built lazy and loads its own row the
		// first time one of its lazy getters is used.
		ea011 = new Ea011(rs.getLong(2 + indice), true);
		ea0113chassi = rs.getString(3 + indice);
		ea0113oper = rs.getInteger(4 + indice);
		ea0113cnpj = rs.getString(5 + indice);
		ea0113uf = rs.getString(6 + indice);
		ea0113cor = rs.getString(7 + indice);
		ea0113corden = rs.getString(8 + indice);
		ea0113descrcor = rs.getString(9 + indice);
		ea0113potencia = rs.getString(10 + indice);
		ea0113cm3 = rs.getString(11 + indice);
		ea0113pesobruto = rs.getDecimal(12 + indice);
		ea0113pesoliq = rs.getDecimal(13 + indice);
		ea0113serie = rs.getString(14 + indice);
		ea0113tipocomb = rs.getString(15 + indice);
		ea0113nummotor = rs.getString(16 + indice);
		ea0113cmt = rs.getString(17 + indice);
		ea0113dist = rs.getDecimal(18 + indice);
		ea0113renavam = rs.getInteger(19 + indice);
		ea0113anomod = rs.getInteger(20 + indice);
		ea0113anofab = rs.getInteger(21 + indice);
		ea0113tipopintura = rs.getString(22 + indice);
		ea0113tipoveic = rs.getInteger(23 + indice);
		ea0113especveic = rs.getInteger(24 + indice);
		ea0113vin = rs.getString(25 + indice);
		ea0113condveic = rs.getInteger(26 + indice);
		ea0113modelo = rs.getInteger(27 + indice);
		ea0113lota = rs.getInteger(28 + indice);
		ea0113restricao = rs.getInteger(29 + indice);

		PropriedadeCustom customs[] = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				// Custom columns come right after the 30 fixed ones, in the order returned by
				// getCustomFields. With indice 5, the first custom field is read at 35, the second
				// at 36, and so on.
				this.setCustomFieldValue(customs[i].getNome(), rs.getObject(30 + indice + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Efetua a carga de dados Lazy do objeto.
	 */
	private void loadLazy() {
		try {
			// Fetches the full row by this object's id and copies it into this instance.
			// Everything in the try block, including the not-found case, reaches the caller
			// wrapped as the cause of one MultitecRuntimeException.
			EntidadeMultitec novo = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (novo == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			this.ormDuplicarLazy(novo);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copia os dados de outro objeto para este.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec objeto) {
		// Copies references, not values. After this, this object and origem share the same ea011
		// and Decimal instances.
		Ea0113 origem = (Ea0113) objeto;
		this.ea0113id = origem.ea0113id;
		this.ea0113versao = origem.ea0113versao;
		// The custom field copy that follows passes false, as ormQueryCreate does.
		this.ea011 = origem.ea011;
		this.ea0113chassi = origem.ea0113chassi;
		this.ea0113oper = origem.ea0113oper;
		this.ea0113cnpj = origem.ea0113cnpj;
		this.ea0113uf = origem.ea0113uf;
		this.ea0113cor = origem.ea0113cor;
		this.ea0113corden = origem.ea0113corden;
		this.ea0113descrcor = origem.ea0113descrcor;
		this.ea0113potencia = origem.ea0113potencia;
		this.ea0113cm3 = origem.ea0113cm3;
		this.ea0113pesobruto = origem.ea0113pesobruto;
		this.ea0113pesoliq = origem.ea0113pesoliq;
		this.ea0113serie = origem.ea0113serie;
		this.ea0113tipocomb = origem.ea0113tipocomb;
		this.ea0113nummotor = origem.ea0113nummotor;
		this.ea0113cmt = origem.ea0113cmt;
		this.ea0113dist = origem.ea0113dist;
		this.ea0113renavam = origem.ea0113renavam;
		this.ea0113anomod = origem.ea0113anomod;
		this.ea0113anofab = origem.ea0113anofab;
		this.ea0113tipopintura = origem.ea0113tipopintura;
		this.ea0113tipoveic = origem.ea0113tipoveic;
		this.ea0113especveic = origem.ea0113especveic;
		this.ea0113vin = origem.ea0113vin;
		this.ea0113condveic = origem.ea0113condveic;
		this.ea0113modelo = origem.ea0113modelo;
		this.ea0113lota = origem.ea0113lota;
		this.ea0113restricao = origem.ea0113restricao;

		PropriedadeCustom customs[] = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				this.setCustomFieldValue(customs[i].getNome(), origem.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, so it has room for the custom fields after
		// the 30 fixed slots.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		// The getters trigger the lazy load when needed, except getEa0113id, which returns the id
		// that is always held.
		valores[0] = this.getEa0113id();
		valores[1] = this.getEa0113versao();
		// Only the foreign key is stored. A null reference becomes a null column value.
		valores[2] = this.getEa011() == null ? null : this.getEa011().getValorId();
		valores[3] = this.getEa0113chassi();
		valores[4] = this.getEa0113oper();
		valores[5] = this.getEa0113cnpj();
		valores[6] = this.getEa0113uf();
		valores[7] = this.getEa0113cor();
		valores[8] = this.getEa0113corden();
		valores[9] = this.getEa0113descrcor();
		valores[10] = this.getEa0113potencia();
		valores[11] = this.getEa0113cm3();
		valores[12] = this.getEa0113pesobruto();
		valores[13] = this.getEa0113pesoliq();
		valores[14] = this.getEa0113serie();
		valores[15] = this.getEa0113tipocomb();
		valores[16] = this.getEa0113nummotor();
		valores[17] = this.getEa0113cmt();
		valores[18] = this.getEa0113dist();
		valores[19] = this.getEa0113renavam();
		valores[20] = this.getEa0113anomod();
		valores[21] = this.getEa0113anofab();
		valores[22] = this.getEa0113tipopintura();
		valores[23] = this.getEa0113tipoveic();
		valores[24] = this.getEa0113especveic();
		valores[25] = this.getEa0113vin();
		valores[26] = this.getEa0113condveic();
		valores[27] = this.getEa0113modelo();
		valores[28] = this.getEa0113lota();
		valores[29] = this.getEa0113restricao();


		PropriedadeCustom customs[] = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				valores[30 + i] = this.getCustomFieldValue(customs[i].getNome());
			}
		}

		return valores;
	}

	@Override
	public String getCampoId() {
		return "ea0113id";
	}

	@Override
	public Long getValorId(){
		return this.ea0113id ;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.ea0113id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ea0113versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change on a record with an id is reported as
		// alteration 2.
		this.setEa0113versao (versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without a lazy load. The constructor starts it at 1.
		return this.ea0113versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, a combined array is returned in their place. propriedades
		// itself keeps only the 30 fixed columns.
		if (super.getCustomFields(this.getClass()) != null) {
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		// Ids for new records of this table are drawn from this named sequence.
		return "ea_sequence";
	}

	@Override
	public int ormGetIndexId(int indice) {
		// The id is the first column, so its position in a row is the start offset itself.
		return 0 + indice;
	}

	/**
	 * Popula os dados dos relacionamentos internos.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento relacionamento;
			relacionamento = new Relacionamento();

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ea011");
			relacionamento.setEntidadeDoParametro(new Ea011());
			// coluna do objeto que esta apontando para o
			// primario no relacionamento
			relacionamento.setColunaObjeto("ea0113itemdoc");
			// coluna do primario na relacao.
			relacionamento.setColunaParametro("ea011id");
			// The setter is found by reflection, by name and by its Ea011Base parameter type.
			// Renaming setEa011 or changing its parameter makes this lookup fail and throws the
			// RuntimeException below.
			relacionamento.setMetodo(this.getClass().getMethod("setEa011", new Class<?>[]{ sam.vo.srf.base.Ea011Base.class }));
			// adicionando na lista
			relacionamentos.add(relacionamento);
			// The returned list is read-only and is cached in joins, so callers cannot change it.
			return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// checando o carregamento do relacionamento
		if (joins == null) {
			// Built once per instance on first use, and shared by the lookup and cascade methods
			// below.
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Always null. Callers get no cascade collections from this entity.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			// Names are matched ignoring case. If no join has that name, null is returned.
			if (join.getJoinName().equalsIgnoreCase(nome)) {
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		// A new list is built on each call. Only joins marked as cascade are included, which may
		// leave it empty.
		List<Relacionamento> salvar = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins) {
			if (join.isCascadeJoin()) {
				salvar.add(join);
			}
		}
		return salvar;
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			 loadLazy();
		}
		// Equality depends only on the ea011 key and ea0113chassi. The id, the version and the
		// other fields do not count, so two rows with the same item and chassi are equal.
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ea0113 outro = (Ea0113) obj;
		if (ea011 == null) {
			// The other object's getters may trigger its own lazy load.
			if (outro.getEa011() != null) {
				return false;
			}
		} else {
			if (outro.getEa011() == null) {
				return false;
			}
			if (ea011.getValorId() == null) {
				if (outro.getEa011().getValorId() != null) {
					return false;
				}
			} else if (!ea011.getValorId().equals(outro.getEa011().getValorId())) {
				return false;
			}
		}
		if (ea0113chassi == null) {
			if (outro.getEa0113chassi() != null) {
				return false;
			}
		} else if (!ea0113chassi.equals(outro.getEa0113chassi())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			 loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		// Built from the same two values as equals, so equal objects get equal hashes. Item id 12
		// with chassi "AB" hashes the string "12AB", and a null part adds nothing to the string.
		sb.append (ea011 == null || ea011.getValorId() == null ? "" : ea011.getValorId());
		sb.append (ea0113chassi == null ? "" : ea0113chassi);
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			 loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object valores[] = ormGetValores();
		// Goes over the fixed properties only, so custom fields are left out of the text even
		// though ormGetValores computes them. Output looks like "ea0113id=7;ea0113versao=1;...".
		for (PropriedadeVO propriedade : propriedades) {
			if (i!=0) {
			 sb.append(";");
			}
			sb.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
